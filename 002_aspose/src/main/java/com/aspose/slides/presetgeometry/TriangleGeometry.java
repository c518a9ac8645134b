/*
 * Builds a closed six-point path in a 2000 by 2000 space. It runs along the top edge, goes in to
 * (1001, 1000), out to the bottom-right corner, along the bottom edge, in to (999, 1000), and
 * closes at the top-left, which gives two triangles meeting near the centre.
 */
package com.aspose.slides.presetgeometry;

public class TriangleGeometry extends PresetShapeBase
{
	public TriangleGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 148;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustments)
	{
 
	}

	@Override
	public GeometryPath buildPath()
	{
		double x1 = multiplyDivide(getContext().getSize().getWidth(), 3, 4);
		double y1 = multiplyDivide(getContext().getSize().getHeight(), 3, 4);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(2000, 2000, 0, false, true);
		path.moveTo(0, 0);
		path.lineTo(2000, 0);
		// The inner points at 1001 and 999 lie 2 units apart, so the outline never passes through
		// the same point twice.
		path.lineTo(1001, 1000);
		path.lineTo(2000, 2000);
		path.lineTo(0, 2000);
		path.lineTo(999, 1000);
		path.close();
		// The bounds start at a quarter of the width and height; x1 and y1 are what multiplyDivide
		// gives with 3 and 4.
		path.setBounds(new BoundingBox(getContext().getSize().getWidth() / 4, getContext().getSize().getHeight() / 4, x1, y1));
		return path;
	}
}
