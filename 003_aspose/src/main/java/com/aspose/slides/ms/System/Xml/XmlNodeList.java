package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** An ordered list of nodes (the runtime's XmlNodeList): the children of a node, or nodes found by a query. */
public class XmlNodeList implements Iterable<XmlNode>
{
	private final List<XmlNode> nodes;

	XmlNodeList(List<XmlNode> nodes)
	{
		this.nodes = nodes;
	}

	public int getCount()
	{
		return nodes.size();
	}

	/** The node at the index, or null when the index is out of range. */
	public XmlNode item(int index)
	{
		return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
	}

	/** Same as item(index). */
	public XmlNode get_Item(int index)
	{
		return item(index);
	}

	public Iterator<XmlNode> iterator()
	{
		return new ArrayList<XmlNode>(nodes).iterator();
	}
}
