/*
 * Builds the outline for preset type id 34 from the shape's size and one adjustment, adj, clamped
 * to 0..50000 with a default of 16667. The path follows the four edges, joined by quadTo curves of
 * radius adj2 at the corners, where adj2 is adj out of 100000 of the shorter side. Its bounds are
 * inset by cos45, which is that radius times 0.70711.
 */
package com.aspose.slides.presetgeometry;

public class ArcGeometry extends PresetShapeBase
{
	private final static String ADJ_NAME = "adj";

	public ArcGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public int getTypeId()
	{
		return 34;
	}

	@Override
	public GeometryPath buildPath()
	{
		double adj = clamp(0d, getAdjustValues().getValue(ADJ_NAME), 50000d);

		// With the default 16667 on a 300 by 120 shape, adj2 is 120 * 16667 / 100000, about 20, so
		// right comes out near 280 and bottom near 100.
		double adj2 = multiplyDivide(com.aspose.slides.ms.convert.MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100000d);
		double right = addSubtract(getContext().getSize().getWidth(), 0d, adj2);
		double bottom = addSubtract(getContext().getSize().getHeight(), 0d, adj2);
		double cos45 = multiplyDivide(adj2, 70711d, 100000d);
		double left = addSubtract(getContext().getSize().getWidth(), 0d, cos45);
		double top = addSubtract(getContext().getSize().getHeight(), 0d, cos45);
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0d, adj2);
		path.quadTo(adj2, adj2, 5400000d, -5400000d);
		path.lineTo(right, 0d);
		path.quadTo(adj2, adj2, 10800000d, -5400000d);
		path.lineTo(getContext().getSize().getWidth(), bottom);
		path.quadTo(adj2, adj2, 16200000d, -5400000d);
		path.lineTo(adj2, getContext().getSize().getHeight());
		path.quadTo(adj2, adj2, 0d, -5400000d);
		path.close();
		BoundingBox bounds = new BoundingBox(cos45, cos45, left, top);
		path.setBounds(bounds);

		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjValues)
	{
		adjValues.addAdjustValue(ADJ_NAME, 16667d);
	}
}
