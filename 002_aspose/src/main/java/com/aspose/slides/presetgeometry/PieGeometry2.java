/*
 * Builds a twelve-point plus-shaped outline for preset type id 131 by cutting an adj2 by adj2
 * square out of each corner of the shape. adj2 comes from one adjustment, clamped to 0..50000 with
 * a default of 25000, taken out of 100000 of the shorter side. The reported bounds cover only the
 * longer arm of the plus, chosen by the sign of width minus height.
 */
package com.aspose.slides.presetgeometry;

public class PieGeometry2 extends PresetShapeBase
{
	private final static String ADJ_NAME = "adj";

	public PieGeometry2(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public int getTypeId()
	{
		return 131;
	}

	@Override
	public GeometryPath buildPath()
	{
		double adj = clamp(0d, getAdjustValues().getValue(ADJ_NAME), 50000d);
		double adj2 = multiplyDivide(com.aspose.slides.ms.convert.MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100000d);
		double right = addSubtract(getContext().getSize().getWidth(), 0d, adj2);
		double bottom = addSubtract(getContext().getSize().getHeight(), 0d, adj2);
		double widthMinusHeight = addSubtract(getContext().getSize().getWidth(), 0d, getContext().getSize().getHeight());
		// When width exceeds height, the bounds take the horizontal arm, and otherwise the
		// vertical one; for a 200 by 100 shape at 25000, adj2 is 25 and the bounds run from (0,
		// 25) to (200, 75).
		double boundsLeft = conditional(widthMinusHeight, 0d, adj2);
		double boundsRight = conditional(widthMinusHeight, getContext().getSize().getWidth(), right);
		double boundsTop = conditional(widthMinusHeight, adj2, 0d);
		double boundsBottom = conditional(widthMinusHeight, bottom, getContext().getSize().getHeight());
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0d, adj2);
		path.lineTo(adj2, adj2);
		path.lineTo(adj2, 0d);
		path.lineTo(right, 0d);
		path.lineTo(right, adj2);
		path.lineTo(getContext().getSize().getWidth(), adj2);
		path.lineTo(getContext().getSize().getWidth(), bottom);
		path.lineTo(right, bottom);
		path.lineTo(right, getContext().getSize().getHeight());
		path.lineTo(adj2, getContext().getSize().getHeight());
		path.lineTo(adj2, bottom);
		path.lineTo(0d, bottom);
		path.close();
		BoundingBox bounds = new BoundingBox(boundsLeft, boundsTop, boundsRight, boundsBottom);
		path.setBounds(bounds);

		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjValues)
	{
		adjValues.addAdjustValue(ADJ_NAME, 25000d);
	}
}
