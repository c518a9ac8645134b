/*
 * Preset shape (type id 27): a closed outline whose only quadTo corner is the top-right one. That
 * corner is sized by a, which comes from the clamped 'adj' value with a default of 16667.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class SingleAdjustGeometry extends PresetShapeBase
{
	private static final String ADJ_NAME = "adj";

	public SingleAdjustGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public int getTypeId()
	{
		return 27;
	}

	@Override
	public GeometryPath buildPath()
	{
		double adj = clamp(0, getAdjustValues().getValue(ADJ_NAME), 50000);
		double a = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100000);
		double x1 = addSubtract(getContext().getSize().getWidth(), 0, a);
		double b = multiplyDivide(a, 29289, 100000);
		double x3 = addSubtract(getContext().getSize().getWidth(), 0, b);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// The top edge runs to x1 and the corner curve follows. Straight edges then go down the
		// right side and along the bottom, and close() returns up the left side.
		path.moveTo(0, 0);
		path.lineTo(x1, 0);
		path.quadTo(a, a, 16200000, 5400000);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0, getContext().getSize().getHeight());
		path.close();
		// Only the right side of the bounds is pulled in, to x3; left, top and bottom stay on the
		// frame.
		path.setBounds(new BoundingBox(0, 0, x3, getContext().getSize().getHeight()));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues w)
	{
		w.addAdjustValue(ADJ_NAME, 16667);
	}
}
