/*
 * Keeps a list of PointNode wrappers in step with the connections of a ConnectionList2. The
 * constructor wraps each existing connection, and addPoint both appends the node and passes its
 * underlying connection to the source's setter.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.odf.ConnectionList2;

class PointList  implements IGenericEnumerable<PointNode>
{
	private final ConnectionList2 source;
	private final List<PointNode> points;
	public int getCount()
	{
		return points.size();
	}
	public PointNode getPoint(final int idx)
	{
		return points.get_Item(idx);
	}

	public PointList(ConnectionList2 source)
	{
		this.source = source;
		com.aspose.slides.odf.Connection[] nodes = source.getConnections();
		points = new List<PointNode>(nodes.length);
		for (com.aspose.slides.odf.Connection node : nodes)
		{
			points.addItem(new PointNode(node));
		}
	}
	
	public void addPoint(PointNode point)
	{
		points.addItem(point);
		source.getConnectionSetter().run(PointNode.getNodeData(point));
	}
	
	/**
	 * The sibling counts are computed before addPoint, so they count only points already in the
	 * list; the constructor fixes the depth first because both counts compare it.
	 */
	PointNode createPoint(int depth, SmartArtNodeShape point, SmartArtNodeShape categoryPoint, String layoutId)
	{
		PointNode retval = new PointNode(depth);
		retval.updateSiblingCountByStyle(point, this);
		retval.updateCategorySiblingCount(categoryPoint, this);
		retval.setLayoutId(layoutId);
		
		addPoint(retval);
		return retval;
	}
	@Override
	public IGenericEnumerator<PointNode> iterator() {
		return points.iterator();
	}
}
