/*
 * Wraps a point list and builds one SmartArtShape per point, in the list's order. Nodes can be
 * read by index, iterated, appended, or looked up either by source type and index or by the
 * category and type id of their source format. Appending a node also passes that node's source
 * back to the point list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.Point2;
import com.aspose.slides.odf.PointList2;

import java.util.Iterator;

class SmartArtNodeCollection implements IGenericEnumerable<SmartArtShape>
{
	public int getCount()
	{
		return nodes.size();
	}
	
	public SmartArtShape getNode(int index)
	{
		return nodes.get_Item(index);
	}
	
	private final PointList2 source;
	private final List<SmartArtShape> nodes;

	public SmartArtNodeCollection(PointList2 layoutResultContainer, SmartArt smartArt, BulletOptions bulletOptions)
	{
		this.source = layoutResultContainer;
		Point2[] points = this.source.getPoints();

		// Sized to the point count; after the loop, the node at index i wraps points[i].
		nodes = new List<SmartArtShape>(points.length);
		for (Point2 point : points)
			nodes.addItem(new SmartArtShape(point, smartArt, bulletOptions));
	}

	public void addNode(SmartArtShape newNode)
	{
		nodes.addItem(newNode);	
		// keep the underlying point list in sync with the node list
		this.source.getPointSetter().setSource(SmartArtShape.getSource(newNode));
	}

	@Override
	public IGenericEnumerator<SmartArtShape> iterator()
	{
		return nodes.iterator();
	}

	SmartArtShape findNode(String sourceType, int sourceIndex)
	{
		Iterator<SmartArtShape> iterator = nodes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				SmartArtShape node = iterator.next();

				// A sourceIndex of 0 matches any index and a null sourceType matches any type. So
				// findNode(null, 0) returns the first node, or null when the collection is empty.
				if ((node.getSourceIndex() == sourceIndex || sourceIndex == 0) &&
					(sourceType == null || StringHelper.equals(node.getSourceType(), sourceType)))
				{
					return node;
				}
			}

			return null;
		}
		finally
		{
			// Runs after both the match return and the not-found return, and disposes the iterator
			// only when it is disposable.
			if (TypeConverter.isInstance(iterator, IDisposable .class))
			{
				IDisposable .class.cast(iterator).dispose();
			}
		}
	}

	SmartArtShape findNodeByKey(String category, String typeId)
	{
		Iterator<SmartArtShape> iterator = nodes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				SmartArtShape node = iterator.next();

				// Both keys must match. The first such node in list order is returned, and null if
				// there is none.
				if (StringHelper.equals(node.getSourceFormat().getCategory(), category) && StringHelper.equals(node.getSourceFormat().getTypeId(), typeId))
				{
					return node;
				}
			}

			return null;
		}
		finally
		{
			if (TypeConverter.isInstance(iterator, IDisposable .class))
			{
				IDisposable .class.cast(iterator).dispose();
			}
		}
	}
}
