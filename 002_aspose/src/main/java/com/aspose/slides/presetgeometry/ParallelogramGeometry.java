/*
 * Builds a closed three-point path in a 2 by 2 space through (0, 2), (1, 0) and (2, 2), which is a
 * triangle with its apex at the top middle. Its bounds run from a quarter of the width and half
 * the height to x1 and the full height.
 */
package com.aspose.slides.presetgeometry;

public class ParallelogramGeometry extends PresetShapeBase
{
	public ParallelogramGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 150;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustments)
	{
 
	}

	@Override
	public GeometryPath buildPath()
	{
		double x1 = multiplyDivide(getContext().getSize().getWidth(), 3, 4);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(2, 2, 0, false, true);
		path.moveTo(0, 2);
		path.lineTo(1, 0);
		path.lineTo(2, 2);
		path.close();
		path.setBounds(new BoundingBox(getContext().getSize().getWidth() / 4, getContext().getSize().getHeight() / 2, x1, getContext().getSize().getHeight()));
		return path;
	}
}
