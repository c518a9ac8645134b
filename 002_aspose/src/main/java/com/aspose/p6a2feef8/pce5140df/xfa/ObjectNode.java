/*
 * Base for copyable tree nodes that carry a dirty flag, a second name and a map of named
 * attributes. copy builds a deep duplicate: newInstance supplies the empty subclass node, then the
 * names and parent are carried over, each attribute is copied into the new map, and each child is
 * copied recursively and reparented.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.pce5140df.controls.XfaElement;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.convert.StringHelper;

import java.util.Iterator;

public abstract class ObjectNode extends SomNode implements Copyable
{
	private boolean dirty = false;
	private String name2;

	public boolean isDirty()
	{
		return dirty;
	}
	
	public void setDirty(boolean value)
	{
		this.dirty = value;
	}

	private Dictionary<String, NodeAttribute> attributes = new Dictionary<String, NodeAttribute>();

	public Dictionary<String, NodeAttribute> getAttributes()
	{
		return this.attributes;
	}

	/**
	 * Lookup only: returns the attribute under name, or null if the map has no such key.
	 */
	public NodeAttribute addMethod(String name)
	{
		if (!this.attributes.containsKey(name))
		{
			return null;
		}
		else
		{
			return this.attributes.get_Item(name);
		}
	}

	public String getName2()
	{
		return this.name2;
	}
	
	public void setName2(String value)
	{
		this.name2 = value;
	}

	public boolean isSelfClosing()
	{
		return true;
	}

	public boolean isAllowed()
	{
		return true;
	}

	public ObjectNode getOwner()
	{
		return null;
	}

	@Override
	public Object copy()
	{

		ObjectNode node = this.newInstance();
		node.setNamespace(this.getNamespace());
		node.setName(this.getName());
		node.setName2(this.getName2());
		// For a non-empty second name, the default node's id map is pointed at the copy; the cast
		// requires that default node to be an XfaElement.
		if (!StringHelper.isNullOrEmpty(this.getName2()))
		{
			((XfaElement)this.getDefaultNode()).getIdMap().set_Item(this.getName2(),(GroupNode) node);
		}
		node.setParent(this.getParent());
		// Empties whatever newInstance left in the map before the copies go in.
		node.attributes.clear();
		for (KeyValuePair<String, NodeAttribute> pair : this.attributes)
		{
			node.attributes.addItem(pair.getKey(),(NodeAttribute) pair.getValue().copy());
		}
		Iterator iterator = this.getChildren().getNodes().iterator();
		while (iterator.hasNext())
		{
			// Each child must be an ObjectNode; its own copy recurses through its subtree before
			// it is reparented here.
			ObjectNode on = (ObjectNode)((ObjectNode)iterator.next()).copy();
			
			on.setParent(node);
			
			node.getChildren().add(on);
		}
		return node;

	}

	public abstract ObjectNode newInstance();
}
