/*
 * Builds preset type id 184 as four closed subpaths, one at each corner of the shape, and each one
 * starts with its own addArc call. Each subpath joins its corner point to a straight edge and a
 * quadTo curve of radius adj. No adjustment values are defined, so the figure depends only on the
 * size, with adj set to the distance result over width and height, divided by 20.
 */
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
	public GeometryPath buildPath()
	{
		double adj = multiplyDivide(1d, distance(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0d), 20d);
		// top and left are the height and the width less adj; they are the start points of the
		// bottom-left and bottom-right curves, and the bounds span from adj to these values.
		double top = addSubtract(0d, getContext().getSize().getHeight(), adj);
		double left = addSubtract(0d, getContext().getSize().getWidth(), adj);
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0d, 0d);
		path.lineTo(adj, 0d);
		path.quadTo(adj, adj, 0d, 5400000d);
		path.close();
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0d, top);
		path.quadTo(adj, adj, 16200000d, 5400000d);
		path.lineTo(0d, getContext().getSize().getHeight());
		path.close();
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(getContext().getSize().getWidth(), 0d);
		path.lineTo(getContext().getSize().getWidth(), adj);
		path.quadTo(adj, adj, 5400000d, 5400000d);
		path.close();
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(left, getContext().getSize().getHeight());
		path.quadTo(adj, adj, 10800000d, 5400000d);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.close();
		BoundingBox bounds = new BoundingBox(adj, adj, left, top);
		path.setBounds(bounds);

		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjValues)
	{
	}
}
