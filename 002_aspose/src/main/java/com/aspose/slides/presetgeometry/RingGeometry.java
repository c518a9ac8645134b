/*
 * Builds one closed path at the full shape size. It goes from the top-left corner to the top
 * middle, adds a quadTo segment with half-height and half-width arguments, and then runs a line to
 * the bottom-left corner before closing. The bounds are built from offsets of the half sizes.
 */
package com.aspose.slides.presetgeometry;

public class RingGeometry extends PresetShapeBase
{
	public RingGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 158;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustments)
	{
 
	}

	@Override
	public GeometryPath buildPath()
	{
		double xArc = scaleAngle(getContext().getSize().getWidth() / 2, 2700000);
		double yArc = scaleAngleSin(getContext().getSize().getHeight() / 2, 2700000);
		// x1 is derived from the half width and xArc, while y1 and x2 are both derived from the
		// half height and yArc, in opposite operand slots.
		double x1 = addSubtract(getContext().getSize().getWidth() / 2, xArc, 0);
		double y1 = addSubtract(getContext().getSize().getHeight() / 2, 0, yArc);
		double x2 = addSubtract(getContext().getSize().getHeight() / 2, yArc, 0);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0, 0);
		path.lineTo(getContext().getSize().getWidth() / 2, 0);
		path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, 16200000, 10800000);
		path.lineTo(0, getContext().getSize().getHeight());
		path.close();
		// The left bound is 0, and the remaining three come from the values above in the order y1,
		// x1, x2.
		path.setBounds(new BoundingBox(0, y1, x1, x2));
		return path;
	}
}
