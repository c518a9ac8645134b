/*
 * Holds a list of merge-cell children along with an optional count attribute. readElement parses
 * count, then builds a MergeCell from the reader for each child named mergeCell and appends it to
 * the list. writeElement writes count unless it equals UNSET_COUNT, then writes each child as
 * ssml:mergeCell in list order. reset sets the sentinel and a new empty list, and initCallbacks
 * provides a creator and an applier that add to that list on this instance's behalf. The nested
 * delegate types schedule work on a MergeCells through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class MergeCells extends ElementBase2
{
	private long count;

	/**
	 * Children are kept in the order they are read, created or added, which is also the order they
	 * are written.
	 */
	private List<MergeCell> mergeCells;

	/**
	 * The factory and adder reuse MergeCell's own Creator and Applier delegate types, so they can
	 * also be run through schedule and waitFor.
	 */
	private MergeCell.MergeCellCreator mergeCellFactory;

	private MergeCell.MergeCellApplier mergeCellAdder;

	public static final long UNSET_COUNT = 4294967295L;

	@Override
	protected void readElement(XmlReader xmlReader)
	{
		String startName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;

		boolean textRead = false;
		while ((textRead && !xmlReader.isAtEnd()) || xmlReader.hasNext())
		{
			if (xmlReader.getNodeType() == XmlNodeType.EndElement && Strings.areEqual(xmlReader.getName(), startName))
				break;
			textRead = false;
			if (xmlReader.getNodeType() == XmlNodeType.Element)
			{
				// Element names share the attribute table, and only index 0, mergeCell, is read as
				// a child.
				switch (attributeNames.indexOf(xmlReader.getName()))
				{
					case 0:
						// The MergeCell constructor receives the reader positioned on the child;
						// textRead stays false here, so the next pass calls hasNext.
						MergeCell innerElement = new MergeCell(xmlReader);
						mergeCells.addItem(innerElement);
						break;
					default:
						// Any other child only sets textRead.
						textRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			// Skip xmlns definitions
			if ("xmlns".equals(xmlReader.getAttributeName()))
				continue;
			
			// Only index 1, count, is parsed; an attribute named mergeCell lands in default and is
			// ignored.
			switch (attributeNames.indexOf(getAttributeName(xmlReader)))
			{
				case 1:
					count = TypeConverter.convert(NumberParser.parseUInt32(xmlReader.getAttributeValue()), 11);
					break;
				default:
					break;
			}
		}
		xmlReader.moveToElement();
	}

	public MergeCells(XmlReader xmlReader)
	{
		super(xmlReader);
	}

	public MergeCells()
	{
	}

	@Override
	protected void reset()
	{
		// A new list replaces any merge cells held before.
		count = UNSET_COUNT;
		mergeCells = new List<MergeCell>();
	}

	@Override
	protected void initCallbacks()
	{
		// Both callbacks look up mergeCells when called, so they add to the list installed by the
		// latest reset.
		mergeCellFactory = new MergeCell.MergeCellCreator()
		{
			@Override
			public MergeCell create()
			{
				return MergeCells.this.createMergeCell();
			}
		};
		mergeCellAdder = new MergeCell.MergeCellApplier()
		{
			@Override
			public void apply(MergeCell mergeCell)
			{
				MergeCells.this.addMergeCell(mergeCell);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(prefix, localName, null);
		// count is written from the stored value, not from the list size. For example, three cells
		// with count left at UNSET_COUNT produce no count attribute, while count 3 writes
		// count="3".
		if (TypeConverter.convert(Long.valueOf(count), 10) != TypeConverter.convert(Long.valueOf(UNSET_COUNT), 10))
			xmlWriter.writeAttributeString("count", NumberParser.toText(count));
		// Every child is written with prefix ssml and local name mergeCell.
		for (MergeCell innerElement : mergeCells)
			innerElement.writeElement("ssml", xmlWriter, "mergeCell");
		xmlWriter.writeEndElement();
	}

	public MergeCell.MergeCellCreator getMergeCellFactory()
	{
		return mergeCellFactory;
	}

	public MergeCell.MergeCellApplier getMergeCellAdder()
	{
		return mergeCellAdder;
	}

	/**
	 * The new cell is appended before it is returned, so filling it in afterwards changes what
	 * writeElement outputs.
	 */
	private MergeCell createMergeCell()
	{
		MergeCell newInnerElement = new MergeCell();
		mergeCells.addItem(newInnerElement);
		return newInnerElement;
	}

	/**
	 * Appends without a duplicate check, so the same cell added twice is written twice.
	 */
	private void addMergeCell(MergeCell innerElement)
	{
		mergeCells.addItem(innerElement);
	}

	public long getCount()
	{
		return count;
	}

	public void setCount(long value)
	{
		count = value;
	}

	public MergeCell[] getMergeCells()
	{
		return mergeCells.toArray(new MergeCell[0]);
	}

	/**
	 * Position 0 names the child element and position 1 the count attribute.
	 */
	private static final NameIndex attributeNames = new NameIndex("mergeCell", "count");

	/**
	 * schedule queues apply on this MergeCells through AsyncInvoker with the session and state,
	 * and waitFor ends it through endInvoke.
	 */
	public abstract static class MergeCellsUpdater extends MulticastDelegate
	{
		public abstract void apply(MergeCells mergeCells);

		public final AsyncResult schedule(final MergeCells mergeCells, StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MergeCellsUpdater.this.apply(mergeCells);
				}
			});
		}

		public final void waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public abstract static class MergeCellsApplier extends MulticastDelegate
	{
		public abstract void apply(MergeCells mergeCells);

		public final AsyncResult schedule(final MergeCells mergeCells, StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MergeCellsApplier.this.apply(mergeCells);
				}
			});
		}

		public final void waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * create's result is stored by pushResult inside the call. waitFor reads it back with
	 * peekResult after endInvoke and casts it to MergeCells.
	 */
	public abstract static class MergeCellsCreator extends MulticastDelegate
	{
		public abstract MergeCells create();

		public final AsyncResult schedule(StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MergeCellsCreator.this.pushResult(MergeCellsCreator.this.create());
				}
			});
		}

		public final MergeCells waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (MergeCells) peekResult();
		}
	}
}
