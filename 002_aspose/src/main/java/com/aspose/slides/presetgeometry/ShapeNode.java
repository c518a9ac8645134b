/*
 * Base for nodes in a shape tree. A node belongs to a collection and optionally to a group, and
 * registers itself with one of them when constructed. Previous, next, attach and attachFirst all
 * go to the container that getContainer chooses, and properties are stored as a private copy.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;

public abstract class ShapeNode
{
	private final ShapeCollection collection;
	private final GroupShape group;

	private ShapeProperties properties = new ShapeProperties();

	public ShapeCollection getCollection()
	{
		return collection;
	}

	public GroupShape getGroup()
	{
		return group;
	}

	public ShapeNode getPrevious()
	{
		return getContainer().getPrevious(this);
	}

	public ShapeNode getNext()
	{
		return getContainer().getNext(this);
	}

	public ShapeProperties getProperties()
	{
		return properties;
	}

	public void setProperties(ShapeProperties value)
	{
		if (this.properties != value)
		{
			if (null == value)
				throw new ArgumentNullException("value"); 
			this.properties = value.copy();
		}
	}

	public void attach()
	{
		getContainer().add(this);
	}

	public void attachFirst()
	{
		getContainer().addFirst(this);
	}

	protected ShapeNode(ShapeCollection collection, GroupShape group)
	{
		this.collection = collection;
		this.group = group;
		// Registration runs in this constructor, so a subclass is already listed before its own
		// constructor body runs.
		if (null != this.group)
			this.group.addChild(this);
		else
			this.collection.addShape(this);
	}

	abstract void render(RenderContext context, ShapeProperties clientProps);

	// Nodes inside a group live in the group's container, others in the collection's store
	private NodeContainer getContainer()
	{
		if (null != group)
			return group.getContainer();
		return collection.getShapeStore();
	}
}
