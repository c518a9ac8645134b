/*
 * Wraps one connection record and exposes its fields under other names: depth reads the type,
 * style the source id, order the source ordinal, node type the destination id and sequence the
 * destination ordinal. The update methods store a point's text in the style or node-type field.
 * They then set the matching ordinal to the number of other nodes in a PointList with equal depth
 * and an equal field value. Nodes sort by their order value.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.lang.Lang;

import java.util.Iterator;

class PointNode implements Comparable
{
	private final com.aspose.slides.odf.Connection data;
	public int getDepth()
	{
		return data.getType();
	}
	public String getLayoutName()
	{
		return data.getModelId();
	}
	public String getNodeType()
	{
		return data.getDestId();
	}
	public long getSequence()
	{
		return data.getDestOrd();
	}
	public String getLabel()
	{
		return data.getPresId();
	}
	public String getStyle()
	{
		return data.getSrcId();
	}
	public long getOrder()
	{
		return data.getSrcOrd();
	}
	public String getClassName()
	{
		return data.getParTransId();
	}
	public String getSourceId()
	{
		return data.getSibTransId();
	}
	public PointNode(com.aspose.slides.odf.Connection data)
	{
		this.data = data;
	}
	
	/**
	 * A new record gets a model id made of a braced upper-case GUID, empty presentation and
	 * destination ids, and "0" for both transition ids; the source id stays unset until
	 * updateSiblingCountByStyle.
	 */
	public PointNode(int type)
	{
		data = new com.aspose.slides.odf.Connection();
		data.setModelId(StringExtensions.concat("{", StringExtensions.toUpper(Guid.newGuid().toString()), "}"));
		data.setType(type);
		data.setPresId(StringExtensions.EMPTY);
		data.setDestId(StringExtensions.EMPTY);
		data.setParTransId("0");
		data.setSibTransId("0");
	}
	
	/**
	 * Worked case: if the list already holds two other depth-1 nodes with style "A", a depth-1
	 * node whose point text is "A" gets order 2. The style is stored before the loop because the
	 * comparison reads it through getStyle, and the node itself is skipped by identity.
	 */
	public void updateSiblingCountByStyle(SmartArtNodeShape point, PointList points)
	{
		if (point == null)
		{
			throw new ArgumentNullException("point");
		}
		
		data.setSrcId(point.getText2());

		long siblingCount = 0;
		Iterator iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				PointNode node = (PointNode) iterator.next();
				if (node != this)
				{
					if (StringExtensions.areEqual(node.getStyle(), this.getStyle()) && node.getDepth() ==this.getDepth())
					{
						siblingCount++;
					}
				}
			}
		}
		finally
		{
			if (Lang.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		data.setSrcOrd(siblingCount);
	}
	
	public void updateCategorySiblingCount(SmartArtNodeShape point, PointList points)
	{
		if (point == null)
		{
			throw new ArgumentNullException("point");
		}
		
		data.setDestId(point.getText2());
		
		long siblingCount = 0;
		Iterator iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				PointNode node = (PointNode) iterator.next();
				if (node != this)
				{
					if (StringExtensions.areEqual(node.getNodeType(), this.getNodeType()) && node.getDepth() ==this.getDepth())
					{
						siblingCount++;
					}
				}
			}
		}
		finally
		{
			if (Lang.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		data.setDestOrd(siblingCount);
	}
	
	public void setParentLink(SmartArtNodeShape point)
	{
		if (point == null)
		{
			throw new ArgumentNullException("point");
		}
		
		data.setParTransId(point.getText2());
		// Links both ways: this record takes the point's text as its parent transition id, and the
		// point is passed this record's model id through setText.
		point.setText(data.getModelId());
	}
	
	public void setSourceLink(SmartArtNodeShape point)
	{
		if (point == null)
		{
			throw new ArgumentNullException("point");
		}
		
		data.setSibTransId(point.getText2());
		point.setText(data.getModelId());
	}
	
	public void setLayoutId(String layoutId)
	{
		if (layoutId == null)
		{
			throw new ArgumentNullException("layoutId");
		}

		data.setPresId(layoutId);
	}
	
	/**
	 * Both orders are cast to int before comparing, so 3 against 5 gives -1 and equal orders give
	 * 0.
	 */
	public int compareByOrder(PointNode other)
	{
		if (Lang.castToInt32(getOrder(), 10) > Lang.castToInt32(other.getOrder(), 10))
		{
			return 1;
		}
		if (Lang.castToInt32(getOrder(), 10) < Lang.castToInt32(other.getOrder(), 10))
		{
			return -1;
		}
		return 0;
	}
	@Override
	public int compareTo(Object obj)
	{
		return compareByOrder((PointNode)obj);
	}
	
	public static com.aspose.slides.odf.Connection getNodeData(final PointNode node)
	{
		return node.data;
	}
}
