/*
 * Builds one closed outline in a 6 by 6 path space: from (0, 3) to (1, 0) and (5, 0), then a
 * quadTo segment, then (1, 6) and back to the start. The bounds span the full height, from one
 * sixth of the width to x1.
 */
package com.aspose.slides.presetgeometry;

public class ArrowGeometry extends PresetShapeBase
{
	public ArrowGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 157;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustments)
	{
 
	}

	@Override
	public GeometryPath buildPath()
	{
		double x1 = multiplyDivide(getContext().getSize().getWidth(), 5, 6);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(6, 6, 0, false, true);
		path.moveTo(0, 3);
		path.lineTo(1, 0);
		path.lineTo(5, 0);
		path.quadTo(3, 1, 16200000, 10800000);
		path.lineTo(1, 6);
		path.close();
		// The left bound is a plain sixth of the width, so a width of 600 gives 100; x1 is what
		// multiplyDivide returns for the width with 5 and 6.
		path.setBounds(new BoundingBox(getContext().getSize().getWidth() / 6, 0, x1, getContext().getSize().getHeight()));
		return path;
	}
}
