/*
 * Builds preset shape type 163, which takes no adjustment values, so every coordinate comes from
 * the context size. buildPath derives all offsets from the smaller side and then emits groups of
 * subpaths, each group starting with an addArc call that passes the shape's width and height. The
 * groups are a full-size rectangle, a figure of quadratic curves and lines followed by a small
 * closed curve (emitted three times), and a final rectangle. The bounding box is always the whole
 * width by height.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.presetgeometry.AdjustmentValues;

public class DoubleFrameGeometry extends PresetShapeBase {
	public DoubleFrameGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 163;
	}

	@Override
	public GeometryPath buildPath()
	{
		// adj is three eighths of the smaller side; x1 and y1 subtract it from half the height and
		// half the width respectively, e.g. w=800, h=560 gives adj=210, x1=70, y1=190.
		double adj = multiplyDivide(MathHelper.min(
			getContext().getSize().getHeight(), 
			getContext().getSize().getWidth()), (double)(3), (double)(8));

		double x1 = addSubtract((getContext().getSize().getHeight() / 2), (0), adj);
		double y1 = addSubtract((getContext().getSize().getWidth() / 2), (0), adj);

		// a3 is three quarters of the smaller side, and every a* below is a fixed fraction of it
		// in sevenths, fourteenths or twenty-eighths; with the 560 side above, a3=420, a4=60,
		// a12=120, a3a4=90, a4a6=45, a11a=30.
		double a3 = multiplyDivide(MathHelper.min(
			getContext().getSize().getHeight(), 
			getContext().getSize().getWidth()), (double)(3), (double)(4));
		double a4 = multiplyDivide(a3, (1), (7));
		double a3a4 = multiplyDivide(a3, (3), (14));
		double a12 = multiplyDivide(a3, (2), (7));
		double a5 = multiplyDivide(a3, (3), (7));
		double a6 = multiplyDivide(a3, (4), (7));
		double a10 = multiplyDivide(a3, (17), (28));
		double a11 = multiplyDivide(a3, (21), (28));
		double a4Fla = multiplyDivide(a3, (11), (14));
		double a11a = multiplyDivide(a3, (1), (14));
		double a4a6 = multiplyDivide(a3, (3), (28));

		// Values built on x1 are used as y coordinates and values built on y1 as x coordinates;
		// with the numbers above the figure starts at (a3a4a, a3a) = (280, 190).
		double a3a = addSubtract(x1, a12, 0);
		double a10a = addSubtract(x1, a10, 0);
		double a11b = addSubtract(x1, a11, 0);
		double a4Flap = addSubtract(x1, a4Fla, 0);

		double a3a4a = addSubtract(y1, a3a4, 0);
		double a5a = addSubtract(y1, a5, 0);
		double a6a = addSubtract(y1, a6, 0);

		GeometryPath _path = new GeometryPath(getContext());
		_path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);


		_path.moveTo((double)(0), (double)(0));
		_path.lineTo(getContext().getSize().getWidth(), 0);
		_path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		_path.lineTo((double)(0), getContext().getSize().getHeight());
		_path.close();

		// This figure and the small closed curve after it are emitted three times with identical
		// arguments, once after each of the first three addArc calls, so a change to one copy must
		// be repeated in the other two to keep them matching.
		_path.moveTo(a3a4a, a3a);
		_path.quadTo(a12, a12, 1.08E07, 1.08E07);
		_path.quadTo(a3a4, a4, 0, 5.4E06);
		_path.quadTo(a4a6, a11a, 1.62E07, -5.4E06);
		_path.lineTo(a6a, a11b);
		_path.lineTo(a5a, a11b);
		_path.lineTo(a5a, a10a);
		_path.quadTo(a3a4, a4, 1.08E07, 5.4E06);
		_path.quadTo(a4a6, a11a, 5.4E06, -5.4E06);
		_path.quadTo(a4, a4, 0, -1.08E07);
		_path.close();

		_path.moveTo((getContext().getSize().getWidth() / 2), a4Flap);
		_path.quadTo(a4a6, a4a6, 1.62E07, 2.16E07);
		_path.close();

		_path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
		_path.moveTo(a3a4a, a3a);
		_path.quadTo(a12, a12, 1.08E07, 1.08E07);
		_path.quadTo(a3a4, a4, 0, 5.4E06);
		_path.quadTo(a4a6, a11a, 1.62E07, -5.4E06);
		_path.lineTo(a6a, a11b);
		_path.lineTo(a5a, a11b);
		_path.lineTo(a5a, a10a);
		_path.quadTo(a3a4, a4, 1.08E07, 5.4E06);
		_path.quadTo(a4a6, a11a, 5.4E06, -5.4E06);
		_path.quadTo(a4, a4, 0, -1.08E07);
		_path.close();

		_path.moveTo((getContext().getSize().getWidth() / 2), a4Flap);
		_path.quadTo(a4a6, a4a6, 1.62E07, 2.16E07);
		_path.close();

		_path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

		_path.moveTo(a3a4a, a3a);
		_path.quadTo(a12, a12, 1.08E07, 1.08E07);
		_path.quadTo(a3a4, a4, 0, 5.4E06);
		_path.quadTo(a4a6, a11a, 1.62E07, -5.4E06);
		_path.lineTo(a6a, a11b);
		_path.lineTo(a5a, a11b);
		_path.lineTo(a5a, a10a);
		_path.quadTo(a3a4, a4, 1.08E07, 5.4E06);
		_path.quadTo(a4a6, a11a, 5.4E06, -5.4E06);
		_path.quadTo(a4, a4, 0, -1.08E07);
		_path.close();

		_path.moveTo((getContext().getSize().getWidth() / 2), a4Flap);
		_path.quadTo(a4a6, a4a6, 1.62E07, 2.16E07);
		_path.close();

		_path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

		_path.moveTo((double)(0), (double)(0));
		_path.lineTo(getContext().getSize().getWidth(), 0);
		_path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		_path.lineTo((double)(0), getContext().getSize().getHeight());
		_path.close();

		_path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return _path;
	}

	/**
	 * Left empty because buildPath reads no adjustment values.
	 */
	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustmentValues)
	{
	}
}
