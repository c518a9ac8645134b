package com.aspose.slides.presetgeometry;

public class StrokeGeometry extends PresetShapeBase
{
	public StrokeGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public int getTypeId()
	{
		return 184;
	}

	@Override
	public GeometryPath createPath()
	{
		// One twentieth of the value chosen by select; 200 gives 10.
		double adj = multiplyDivide(1d, select(getShapeContext().getExtent().getWidth(), getShapeContext().getExtent().getHeight(), 0d), 20d);
		// Offset adj in from the bottom and right edges: height 100 and adj 10 give top 90.
		double top = addSubtract(0d, getShapeContext().getExtent().getHeight(), adj);
		double left = addSubtract(0d, getShapeContext().getExtent().getWidth(), adj);
		GeometryPath path = new GeometryPath(getShapeContext());
		// Four separate corner pieces, each started with addArc and ended with close, so no piece
		// connects to the next.
		path.addArc(getShapeContext().getExtent().getWidth(), getShapeContext().getExtent().getHeight(), 0, false, true);
		path.moveTo(0d, 0d);
		path.lineTo(adj, 0d);
		path.quadTo(adj, adj, 0d, 5400000d);
		path.close();
		path.addArc(getShapeContext().getExtent().getWidth(), getShapeContext().getExtent().getHeight(), 0, false, true);
		path.moveTo(0d, top);
		path.quadTo(adj, adj, 16200000d, 5400000d);
		path.lineTo(0d, getShapeContext().getExtent().getHeight());
		path.close();
		path.addArc(getShapeContext().getExtent().getWidth(), getShapeContext().getExtent().getHeight(), 0, false, true);
		path.moveTo(getShapeContext().getExtent().getWidth(), 0d);
		path.lineTo(getShapeContext().getExtent().getWidth(), adj);
		path.quadTo(adj, adj, 5400000d, 5400000d);
		path.close();
		path.addArc(getShapeContext().getExtent().getWidth(), getShapeContext().getExtent().getHeight(), 0, false, true);
		path.moveTo(left, getShapeContext().getExtent().getHeight());
		path.quadTo(adj, adj, 10800000d, 5400000d);
		path.lineTo(getShapeContext().getExtent().getWidth(), getShapeContext().getExtent().getHeight());
		path.close();
		BoundingBox bounds = new BoundingBox(adj, adj, left, top);
		path.setBounds(bounds);

		return path;
	}

	/**
	 * No adjust values; the outline depends only on the extent.
	 */
	@Override
	protected void setDefaults(AdjustmentValues adjValues)
	{
	}
}
