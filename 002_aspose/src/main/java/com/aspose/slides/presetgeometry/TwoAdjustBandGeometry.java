/*
 * Preset shape (type id 28) with four quadTo corners. a, from 'adj1', sizes both top corners, and
 * b, from 'adj2', sizes both bottom corners; each is clamped to 0..50000, with defaults of 16667
 * and 0. The bounds are uneven: e on the left, c on the top, y1 (from the width and e) on the
 * right and y2 (from the height and d) on the bottom.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TwoAdjustBandGeometry extends PresetShapeBase
{
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";

	public TwoAdjustBandGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public int getTypeId()
	{
		return 28;
	}

	@Override
	public GeometryPath buildPath()
	{
		double adj1 = clamp(0, getAdjustValues().getValue(ADJ1_NAME), 50000);
		double adj2 = clamp(0, getAdjustValues().getValue(ADJ2_NAME), 50000);
		double a = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000);
		double x1 = addSubtract(getContext().getSize().getWidth(), 0, a);
		double b = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000);
		addSubtract(getContext().getSize().getWidth(), 0, b);
		// x2 comes from the height and serves as the y coordinate where the right edge meets the
		// bottom-right corner.
		double x2 = addSubtract(getContext().getSize().getHeight(), 0, b);
		double x3 = addSubtract(a, 0, b);
		double c = multiplyDivide(a, 29289, 100000);
		double d = multiplyDivide(b, 29289, 100000);
		// x3, built from a and b, is the test that makes conditional choose c or d as the left and
		// right inset.
		double e = conditional(x3, c, d);
		double y1 = addSubtract(getContext().getSize().getWidth(), 0, e);
		double y2 = addSubtract(getContext().getSize().getHeight(), 0, d);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(a, 0);
		path.lineTo(x1, 0);
		path.quadTo(a, a, 16200000, 5400000);
		path.lineTo(getContext().getSize().getWidth(), x2);
		path.quadTo(b, b, 0, 5400000);
		path.lineTo(b, getContext().getSize().getHeight());
		path.quadTo(b, b, 5400000, 5400000);
		path.lineTo(0, a);
		path.quadTo(a, a, 10800000, 5400000);
		path.close();
		path.setBounds(new BoundingBox(e, c, y1, y2));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues w)
	{
		w.addAdjustValue(ADJ1_NAME, 16667);
		w.addAdjustValue(ADJ2_NAME, 0);
	}
}
