package com.aspose.p6a2feef8.pafdec700;

import com.aspose.p6a2feef8.ListCursor;
import com.aspose.drawing.internal.Box;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.render.layout.LengthContext;
import com.aspose.slides.Collections.Generic.List;

/**
 * Base of the hosts of the layout tree. It keeps the formatting node the host lays out, its
 * parent host, its child hosts with a cursor over them, whether it is done, and the numbering of
 * the contexts it makes, from which it tells whether a context is its first or its last one. It is
 * the length context that percentages of its content are resolved against.
 */
public abstract class HuffmanDecoder implements LayoutHost, LengthContext
{
	/**
	 The formatting node laid out by this host, or null for a host without one.
	*/
	protected Node2 node;
	/**
	 The host this one is a child of, or null for the root.
	*/
	protected HuffmanDecoder parent;
	/**
	 The child hosts in their order.
	*/
	protected List<LayoutHost> childLayouts = new List<LayoutHost>();
	/**
	 The cursor over the child hosts; nextChild moves it on.
	*/
	protected ListCursor<LayoutHost> children = new ListCursor<LayoutHost>(childLayouts);

	private LayoutHost currentChild;
	private boolean done;
	private boolean generatesBlockArea;
	/**
	 The index given to the last context numbered by trackPosition; -1 before the first.
	*/
	private int lastIndex = -1;
	/**
	 The smallest context index asked about by resolveFirst so far.
	*/
	private int firstChecked = Integer.MAX_VALUE;

	public HuffmanDecoder()
	{
	}

	public HuffmanDecoder(Node2 node)
	{
		this.node = node;
	}

	public Node2 getNode()
	{
		return node;
	}

	public LayoutHost getParent()
	{
		return parent;
	}

	public void setParent(HuffmanDecoder value)
	{
		parent = value;
	}

	/**
	 Whether this host has made all of its elements.
	*/
	public boolean isDone()
	{
		return done;
	}

	public void setDone(boolean value)
	{
		done = value;
	}

	/**
	 Adds a child host at the end and makes this host its parent.
	*/
	public void addChild(LayoutHost child)
	{
		childLayouts.addItem(child);
		if (child instanceof HuffmanDecoder)
		{
			((HuffmanDecoder)child).setParent(this);
		}
	}

	/**
	 Makes sure more than count children are there when the children can still grow. This host
	 has all its children from the start, so it only tells whether it has more than count.
	*/
	public boolean processUntil(int count)
	{
		return count < childLayouts.size();
	}

	/**
	 Whether the cursor has a child host after the current one.
	*/
	protected boolean hasMoreChildren()
	{
		return children.hasNext() || (processUntil(children.nextIndex()) && children.hasNext());
	}

	/**
	 Moves the cursor past the next child host.
	*/
	protected void advance()
	{
		children.next();
	}

	/**
	 A host that makes no area of its own hands the box to its parent.
	*/
	public void emit(Box box)
	{
		parent.emit(box);
	}

	/**
	 Gives a context made by this host the next index, and returns it. A context is numbered once.
	*/
	public LayoutContext trackPosition(LayoutContext context)
	{
		if (context.getIndex() >= 0)
		{
			throw new IllegalStateException("The context already has an index");
		}
		context.setIndex(++lastIndex);
		return context;
	}

	/**
	 Drops the state of an earlier layout: the host is not done, the cursor starts again at the
	 first child, the numbering starts again and every child is reset.
	*/
	public void reset()
	{
		done = false;
		currentChild = null;
		while (children.hasPrevious())
		{
			children.previous();
		}
		lastIndex = -1;
		for (LayoutHost child : childLayouts)
		{
			child.reset();
		}
	}
}
