/*
 * Builds a closed four-point path in a 5 by 5 space through (0, 5), (1, 0), (5, 0) and (4, 5). Its
 * top and bottom edges are both 4 long and its side edges are parallel, so the outline leans
 * right.
 */
package com.aspose.slides.presetgeometry;

public class PentagonGeometry extends PresetShapeBase
{
	public PentagonGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 134;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustments)
	{
 
	}

	@Override
	public GeometryPath buildPath()
	{
		multiplyDivide(getContext().getSize().getWidth(), 2d, 5d);
		multiplyDivide(getContext().getSize().getWidth(), 3d, 5d);
		double x3 = multiplyDivide(getContext().getSize().getWidth(), 4d, 5d);
		multiplyDivide(getContext().getSize().getWidth(), 9d, 10d);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(5, 5, 0, false, true);
		path.moveTo(0, 5);
		path.lineTo(1, 0);
		path.lineTo(5, 0);
		path.lineTo(4, 5);
		path.close();
		// The bounds span the full height; horizontally they run from a fifth of the width, for
		// example 100 for a width of 500, to x3.
		path.setBounds(new BoundingBox(getContext().getSize().getWidth() / 5, 0, x3, getContext().getSize().getHeight()));
		return path;
	}
}
