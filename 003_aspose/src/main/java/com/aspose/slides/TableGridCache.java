/*
 * Derives a table grid from a group's child anchors. reset requires an index table and a client
 * anchor in the data record, takes the bounds from that anchor, then buildGridMarks gathers the
 * distinct left edges and top edges of children in state 5 as sorted keys and appends the far
 * right and bottom edges. Column widths, row heights and toCellRange are all read from those
 * sorted marks, so they are meaningful only after a reset that succeeded.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.encryption.ChildAnchorRecord;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

class TableGridCache extends GroupNode
{
	/**
	 * Cleared when the data record, index table or client anchor is missing; reset then returns
	 * before building marks.
	 */
	private boolean valid = true;
	private Nullable<Rectangle2> bounds = new Nullable<Rectangle2>();
	private SortedList<Integer, Object> xMarks = new SortedList<Integer, Object>();
	private SortedList<Integer, Object> yMarks = new SortedList<Integer, Object>();
	private int xCount = 0;
	private int yCount = 0;

	public TableGridCache(ContextLink token)
	{
		super(token);
	}

	/**
	 * With x marks 0, 100, 250 and 400 (xCount 3), column 1 is 250 - 100 = 150; index 3 or -1
	 * gives -1.
	 */
	final int getColumnWidth(int index)
	{
		if (index < 0 || index > (xCount - 1))
		{
			return -1;
		}
		return (xMarks.getKeys().get_Item(index + 1).intValue() - xMarks.getKeys().get_Item(index).intValue());
	}

	final int getRowHeight(int index)
	{
		if (index < 0 || index > (yCount - 1))
		{
			return -1;
		}
		return (yMarks.getKeys().get_Item(index + 1).intValue() - yMarks.getKeys().get_Item(index).intValue());
	}

	@Override
	void reset()
	{
		ShapeProperties shapeRecord = getDataRecord();


		if (shapeRecord != null)
		{
			if (shapeRecord.getIndexTable() == null)
			{
				valid = false;
			}
			if (shapeRecord.getClientAnchor() == null)
			{
				valid = false;
			}
			else
			{
				bounds = new Nullable<Rectangle2>(shapeRecord.getClientAnchor().getBounds());
			}
		}
		else
		{
			valid = false;
		}

		if (!valid)
		{
			return;
		}
		buildGridMarks();
	}

	/**
	 * Cell index is the position of the exact left mark, and the span counts marks below the right
	 * edge: x 100 and width 300 over marks 0, 100, 250, 400 give column 1 and width 2.
	 */
	final Rectangle2 toCellRange(Rectangle2 bounds)
	{
		int x = xMarks.indexOfKey(bounds.getX());
		int y = yMarks.indexOfKey(bounds.getY());
		int width = 0;
		int height = 0;

		int rightMark = bounds.getX() + bounds.getWidth();
		int bottomMark = bounds.getY() + bounds.getHeight();

		while (xMarks.getKeys().get_Item(x + width) < rightMark)
		{
			width++;
		}
		while (yMarks.getKeys().get_Item(y + height) < bottomMark)
		{
			height++;
		}

		return new Rectangle2(x, y, width, height);
	}

	/**
	 * Only children in state 5 contribute marks; equal edges collapse into one key, and the maxima
	 * start at Integer.MIN_VALUE so the first child sets them.
	 */
	private void buildGridMarks()
	{
		int xMax = Integer.MIN_VALUE;
		int yMax = Integer.MIN_VALUE;
		xMarks = new SortedList<Integer, Object>();
		yMarks = new SortedList<Integer, Object>();

		Iterator iterator = getChildNodes().iterator();
		try
		{
			while (iterator.hasNext())
			{
				ContextLink ct = (ContextLink) iterator.next();
				ChildAnchorRecord link = ct.getDataRecord().getChildAnchor();
				ShapeProperties shapeRecord = ValueConverter.castTo(ct.getDataRecord(), ShapeProperties.class);
				if (shapeRecord == null)
				{
					continue;
				}

				Rectangle2 bounds = link.getBounds();
				if (ct.getState() == 5)
				{
					xMarks.set_Item(bounds.getX(), null);
					yMarks.set_Item(bounds.getY(), null);

					if (bounds.getX() + bounds.getWidth() > xMax)
					{
						xMax = bounds.getX() + bounds.getWidth();
					}

					if (bounds.getY() + bounds.getHeight() > yMax)
					{
						yMax = bounds.getY() + bounds.getHeight();
					}
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		// With no anchor bounds, the bounds span from the first marks to the right and bottom
		// maxima.
		if (!bounds.hasValue())
		{
			bounds = new Nullable<Rectangle2>(new Rectangle2(xMarks.getKeys().get_Item(0), yMarks.getKeys().get_Item(0),
					xMax - xMarks.getKeys().get_Item(0), yMax - yMarks.getKeys().get_Item(0)));
		}

		// Counts are taken before the closing marks are added, so they count cells; three starts
		// give xCount 3 and four marks.
		xCount = xMarks.size();
		yCount = yMarks.size();

		// Closing marks at the far right and bottom edges
		xMarks.set_Item(xMax, null);
		yMarks.set_Item(yMax, null);
	}

	final Table getTable()
	{
		return (Table) component;
	}

	/**
	 * The current component is removed before the table becomes the component.
	 */
	final void setTable(Table value)
	{
		removeComponent();
		component = value;
	}

	final int getXCount()
	{
		return xCount;
	}
	final int getYCount()
	{
		return yCount;
	}
	/**
	 * An empty rectangle is returned when no bounds have been set.
	 */
	final Rectangle2 getBounds()
	{
		if (bounds.hasValue())
		{
			return bounds.getValue();
		}
		return new Rectangle2();
	}
}
