/*
 * Wraps a diagram connection record and exposes its fields as level, id, layout name, order, style
 * and text. A node is either built over an existing connection or created fresh with a new GUID
 * model id. The count methods record how many other nodes of a LayoutNodeList share its source or
 * destination id at the same level. The attach methods link the node and a shape point through
 * each other's ids, and nodes sort by order.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class LayoutNode2 implements Comparable
{
	/**
	 * The wrapped connection. Every setter writes straight into it, and unwrapNode hands out this
	 * same object.
	 */
	private final com.aspose.slides.internal.odf.Connection m_node;

	public final int getLevel()
	{
		return m_node.getType();
	}

	public final String getId()
	{
		return m_node.getDestId();
	}

	public final String getLayoutName()
	{
		return m_node.getSrcId();
	}

	public final long getOrder()
	{
		return m_node.getSrcOrd();
	}

	public final String getStyle()
	{
		return m_node.getParTransId();
	}

	public final String getText()
	{
		return m_node.getSibTransId();
	}

	public LayoutNode2(com.aspose.slides.internal.odf.Connection node)
	{
		m_node = node;
	}

	public LayoutNode2(int type)
	{
		m_node = new com.aspose.slides.internal.odf.Connection();
		// The model id is a fresh GUID in upper case wrapped in braces; the attach methods copy it
		// into shape points.
		m_node.setModelId(StringExtensions.concat("{", StringExtensions.toUpper(Guid.newGuid().toString()), "}"));
		m_node.setType(type);
		m_node.setPresId(StringExtensions.Empty);
		m_node.setDestId(StringExtensions.Empty);
		m_node.setParTransId("0");
		m_node.setSibTransId("0");
	}

	public final void countSameLevelPeers(SmartArtNodeShape point, LayoutNodeList nodeList)
	{
		if (point == null)
		{
			throw new ArgumentNullException("point");
		}
		// The source id is set before counting, so peers are matched against the point's text. The
		// count excludes this node, so a node joining two existing peers with the same source id
		// and level gets order 2.
		this.m_node.setSrcId(point.getText2());
		long count = 0L;
		Iterator iterator = nodeList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				LayoutNode2 node = (LayoutNode2)iterator.next();
				if (node != this && StringExtensions.equals(node.getLayoutName(), this.getLayoutName()) && node.getLevel() == this.getLevel())
				{
					count += 1;
				}
			}
		}
		finally
		{
			if (TypeCheck.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		this.m_node.setSrcOrd(count);
	}

	public final void countSameNamePeers(SmartArtNodeShape point, LayoutNodeList nodeList)
	{
		if (point == null)
		{
			throw new ArgumentNullException("point");
		}
		// Uses the same scheme as countSameLevelPeers, but matches on the destination id and
		// stores the count as the destination order.
		this.m_node.setDestId(point.getText2());
		long count = 0L;
		Iterator iterator = nodeList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				LayoutNode2 node = (LayoutNode2)iterator.next();
				if (node != this && StringExtensions.equals(node.getId(), this.getId()) && node.getLevel() == this.getLevel())
				{
					count += 1;
				}
			}
		}
		finally
		{
			if (TypeCheck.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		this.m_node.setDestOrd(count);
	}

	public final void attachPrimaryPoint(SmartArtNodeShape point)
	{
		if (point == null)
		{
			throw new ArgumentNullException("point");
		}
		// Links both ways: the connection keeps the point's current text, and the point's text is
		// then replaced by this node's model id.
		this.m_node.setParTransId(point.getText2());
		point.setText(this.m_node.getModelId());
	}

	public final void attachSecondaryPoint(SmartArtNodeShape point)
	{
		if (point == null)
		{
			throw new ArgumentNullException("point");
		}
		this.m_node.setSibTransId(point.getText2());
		point.setText(this.m_node.getModelId());
	}

	public final void setLayoutId(String layoutId)
	{
		if (layoutId == null)
		{
			throw new ArgumentNullException("layoutId");
		}
		this.m_node.setPresId(layoutId);
	}

	public final int compareOrder(LayoutNode2 other)
	{
		// Orders are compared as unsigned 32-bit values, keeping only the low 32 bits of each.
		if ((this.getOrder() & 0xffffffffL) > (other.getOrder() & 0xffffffffL))
		{
			return 1;
		}; if ((this.getOrder() & 0xffffffffL) < (other.getOrder() & 0xffffffffL))
		{
			return -1;
		}
		return 0;
	}

	public static com.aspose.slides.internal.odf.Connection unwrapNode(LayoutNode2 layoutNode)
	{
		return layoutNode.m_node;
	}

	@Override
	public int compareTo(Object o)
	{
		// Throws ClassCastException when o is not a LayoutNode2.
		return compareOrder((LayoutNode2)o);
	}
}
