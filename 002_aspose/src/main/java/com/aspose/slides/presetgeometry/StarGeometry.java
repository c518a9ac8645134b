/*
 * Builds one closed path in a 21600 by 21600 space: a top edge, a right edge down to 17322, a
 * cubic curve to (0, 20172), and a closing left edge. The bounds cover the full width and run down
 * to yOuter.
 */
package com.aspose.slides.presetgeometry;

public class StarGeometry extends PresetShapeBase
{
	public StarGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 137;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustments)
	{
 
	}

	@Override
	public GeometryPath buildPath()
	{
		// yOuter scales the height with 17322 and 21600, the same values at which the right edge
		// stops in path units.
		double yOuter = multiplyDivide(getContext().getSize().getHeight(), 17322, 21600);
		multiplyDivide(getContext().getSize().getHeight(), 20172, 21600);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(21600, 21600, 0, false, true);
		path.moveTo(0, 0);
		path.lineTo(21600, 0);
		path.lineTo(21600, 17322);
		path.cubicTo(new PathPoint2(10800, 17322), new PathPoint2(10800, 23922), new PathPoint2(0, 20172));
		path.close();
		path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), yOuter));
		return path;
	}
}
