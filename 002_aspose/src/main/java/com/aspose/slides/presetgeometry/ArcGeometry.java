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
	public GeometryPath createPath()
	{
		// Clamped to 0..50000 so adj2 is at most half the shorter side and opposite corner curves
		// cannot overlap.
		double adj = clamp(0d, getAdjustValues().getValue(ADJ_NAME), 50000d);

		// Extent 200 by 100 with adj 16667 gives 100 * 16667 / 100000 = 16.667.
		double adj2 = multiplyDivide(com.aspose.slides.ms.convert.MathHelper.min(getShapeContext().getExtent().getHeight(), getShapeContext().getExtent().getWidth()), adj, 100000d);
		double right = addSubtract(getShapeContext().getExtent().getWidth(), 0d, adj2);
		double bottom = addSubtract(getShapeContext().getExtent().getHeight(), 0d, adj2);
		// 70711/100000 approximates cos 45 degrees; adj2 of 16.667 gives a bounds inset of about
		// 11.785.
		double cos45 = multiplyDivide(adj2, 70711d, 100000d);
		double left = addSubtract(getShapeContext().getExtent().getWidth(), 0d, cos45);
		double top = addSubtract(getShapeContext().getExtent().getHeight(), 0d, cos45);
		GeometryPath path = new GeometryPath(getShapeContext());
		path.addArc(getShapeContext().getExtent().getWidth(), getShapeContext().getExtent().getHeight(), 0, false, true);
		path.moveTo(0d, adj2);
		path.quadTo(adj2, adj2, 5400000d, -5400000d);
		path.lineTo(right, 0d);
		path.quadTo(adj2, adj2, 10800000d, -5400000d);
		path.lineTo(getShapeContext().getExtent().getWidth(), bottom);
		path.quadTo(adj2, adj2, 16200000d, -5400000d);
		path.lineTo(adj2, getShapeContext().getExtent().getHeight());
		path.quadTo(adj2, adj2, 0d, -5400000d);
		path.close();
		BoundingBox bounds = new BoundingBox(cos45, cos45, left, top);
		path.setBounds(bounds);

		return path;
	}

	@Override
	protected void setDefaults(AdjustmentValues adjValues)
	{
		adjValues.addAdjustValue(ADJ_NAME, 16667d);
	}
}
