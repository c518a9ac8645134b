/*
 * Keeps a list of LayoutNode2 wrappers in step with a connection list. It wraps every existing
 * connection at construction, and each add or remove changes both the wrappers and the source.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

// Represents list of the nodes for algorithm layouting.
class LayoutNodeList implements IGenericEnumerable<LayoutNode2>
{
	private final com.aspose.slides.internal.odf.ConnectionList source;
	private final List<LayoutNode2> nodes;

	public LayoutNodeList(com.aspose.slides.internal.odf.ConnectionList source)
	{
		
		this.source = source;
		com.aspose.slides.internal.odf.Connection[] connections = source.getConnections();
		this.nodes = new List<LayoutNode2>(connections.length);
		for (com.aspose.slides.internal.odf.Connection connection : connections)
		{
			// The wrappers share the source's connection objects, so changes made through a node
			// reach the source.
			this.nodes.addItem(new LayoutNode2(connection));
		}
	}

	public final void addNode(LayoutNode2 node)
	{
		this.nodes.addItem(node);
		this.source.addConnection(LayoutNode2.unwrapNode(node));
	}

	/**
	 * Removes the node from both the node list and the source, keeping them in step.
	 */
	public final void removeNode(LayoutNode2 node)
	{
		this.nodes.removeItem(node);
		this.source.removeConnection(LayoutNode2.unwrapNode(node));
	}
	
	final LayoutNode2 createNode(int type, SmartArtNodeShape point, SmartArtNodeShape otherPoint, String layoutId)
	{
		LayoutNode2 node = new LayoutNode2(type);
		// Each of these steps throws ArgumentNullException on a null point, other point or layout
		// id. Because the node is added only at the end, such a failure leaves the list and the
		// source unchanged.
		node.countSameLevelPeers(point, this);
		node.countSameNamePeers(otherPoint, this);
		node.setLayoutId(layoutId);
		this.addNode(node);
		
		return node;
	}
	
	@Override
	public final IGenericEnumerator<LayoutNode2> iterator()
	{
		return this.nodes.iterator();
	}
}
