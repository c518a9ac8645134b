/*
 * Preset shape (type id 29) with four quadTo corners. a, from 'adj1', sizes the top-left and
 * bottom-right corners, and b, from 'adj2', sizes the top-right and bottom-left ones. Both values
 * are clamped to 0..50000, with defaults of 16667 and 0. The bounds are inset on every side by e,
 * which is chosen between the two insets c and d.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TwoAdjustArcGeometry extends PresetShapeBase
{
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";

	public TwoAdjustArcGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public int getTypeId()
	{
		return 29;
	}

	@Override
	public GeometryPath buildPath()
	{
		double adj1 = clamp(0, getAdjustValues().getValue(ADJ1_NAME), 50000);
		double adj2 = clamp(0, getAdjustValues().getValue(ADJ2_NAME), 50000);
		double a = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000);
		// x1 is built from the height and used as the y coordinate where the right edge meets the
		// bottom-right corner.
		double x1 = addSubtract(getContext().getSize().getHeight(), 0, a);
		double b = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000);
		double x2 = addSubtract(getContext().getSize().getWidth(), 0, b);
		addSubtract(getContext().getSize().getHeight(), 0, b);
		double c = multiplyDivide(a, 29289, 100000);
		double d = multiplyDivide(b, 29289, 100000);
		// conditional takes addSubtract(c, 0, d) as its test and chooses c or d from it, and that
		// single inset serves all four sides.
		double e = conditional(addSubtract(c, 0, d), c, d);
		double x3 = addSubtract(getContext().getSize().getWidth(), 0, e);
		double y3 = addSubtract(getContext().getSize().getHeight(), 0, e);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(a, 0);
		path.lineTo(x2, 0);
		path.quadTo(b, b, 16200000, 5400000);
		path.lineTo(getContext().getSize().getWidth(), x1);
		path.quadTo(a, a, 0, 5400000);
		path.lineTo(b, getContext().getSize().getHeight());
		path.quadTo(b, b, 5400000, 5400000);
		path.lineTo(0, a);
		path.quadTo(a, a, 10800000, 5400000);
		path.close();
		path.setBounds(new BoundingBox(e, e, x3, y3));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues w)
	{
		w.addAdjustValue(ADJ1_NAME, 16667);
		w.addAdjustValue(ADJ2_NAME, 0);
	}
}
