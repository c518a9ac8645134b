/*
 * Builds one closed path in a 2 by 2 space through the edge midpoints (0, 1), (1, 0), (2, 1) and
 * (1, 2). Its bounds run from a quarter of the width and of the height to x1 and y1, which
 * multiplyDivide gives for the size with 3 and 4.
 */
package com.aspose.slides.presetgeometry;

public class DiamondGeometry extends PresetShapeBase
{
	public DiamondGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 133;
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
		path.addArc(2, 2, 0, false, true);
		path.moveTo(0, 1);
		path.lineTo(1, 0);
		path.lineTo(2, 1);
		path.lineTo(1, 2);
		path.close();
		path.setBounds(new BoundingBox(getContext().getSize().getWidth() / 4, getContext().getSize().getHeight() / 4, x1, y1));
		return path;
	}
}
