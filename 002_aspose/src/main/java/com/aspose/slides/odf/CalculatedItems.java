/*
 * Holds an ordered list of CalculatedItem children with an optional count attribute, parsing them
 * from an XmlReader and writing them back with an XmlWriter. readElement reads count, then builds
 * one CalculatedItem for each calculatedItem child, in document order, and skips other children.
 * The list is created in reset() and is shared by parsing, by the factory and setter callbacks
 * from initCallbacks, and by writeElement. writeElement writes count and then each item in list
 * order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.MulticastDelegate;

public class CalculatedItems extends ElementBase2
{
	/**
	 * Stored exactly as read or set and written back unchanged; nothing keeps it equal to the
	 * number of items.
	 */
	private long count;
	/**
	 * Created by reset(); readElement, createItem, addItem, writeElement and getItems all use it
	 * without a null check.
	 */
	private List<CalculatedItem> items;

	private CalculatedItem.CalculatedItemFactory itemFactory;
	private CalculatedItem.CalculatedItemSetter itemSetter;

	public static final long UNSET = 4294967295L;

	/**
	 * Index 0 names the child element and index 1 the attribute, so a child called count is
	 * skipped and an attribute called calculatedItem is ignored.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex("calculatedItem", "count");

	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean unknown = false;
		// After a skip(), the short-circuit keeps hasNext() from running, so the node skip() left
		// the reader on is checked without advancing past it.
		while ((unknown && !reader.isEof()) || reader.hasNext())
		{
			unknown = false;
			// node type 15 is the end tag of this element, 1 is a child start tag
			if (reader.getEventType() == 15 && StringHelper.isEqual(reader.getName(), name))
			{
				break;
			}

			if (reader.getEventType() == 1)
			{
				switch (ELEMENT_NAMES.indexOf(reader.getName()))
				{
					case 0:
						// Each child is parsed by the CalculatedItem reader constructor and
						// appended, so duplicates are kept in the order they appear.
						CalculatedItem el = new CalculatedItem(reader);
						items.addItem(el);
						break;
					default:
						reader.skip();
						unknown = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.hasAttributes())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
			{
				case 1:
					count = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
					break;
			}
		}

		reader.endAttributes();
	}

	public CalculatedItems(XmlReader reader)
	{
		super(reader);
	}

	public CalculatedItems()
	{
	}

	@Override
	protected void reset()
	{
		// UNSET keeps count out of the written element until a value is read or set.
		count = UNSET;
		items = new List<CalculatedItem>();
	}

	@Override
	protected void initCallbacks()
	{
		// Both callbacks append to items: the factory adds a new empty CalculatedItem and returns
		// it for filling, and the setter adds an item built elsewhere.
		itemFactory = new CalculatedItem.CalculatedItemFactory()
		{
			@Override
			public CalculatedItem create()
			{
				return CalculatedItems.this.createItem();
			}
		};
		itemSetter = new CalculatedItem.CalculatedItemSetter()
		{
			@Override
			public void accept(CalculatedItem el)
			{
				CalculatedItems.this.addItem(el);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// Example: reset() followed by two items added through the setter writes no count
		// attribute and two calculatedItem children, since count stays UNSET.
		if (TypeConverter.convert(count, 10) != TypeConverter.convert(UNSET, 10))
		{
			writer.writeAttributeString("count", NumberParser.format(count));
		}

		for (CalculatedItem item : items)
		{
			// Each item is written with the ssml prefix and the calculatedItem name, in list
			// order.
			item.writeElement("ssml", writer, "calculatedItem");
		}

		writer.writeEndElement();
	}

	public CalculatedItem.CalculatedItemFactory getItemFactory()
	{
		return itemFactory;
	}

	public CalculatedItem.CalculatedItemSetter getItemSetter()
	{
		return itemSetter;
	}

	private CalculatedItem createItem()
	{
		CalculatedItem el = new CalculatedItem();
		// The item is appended before it is returned, so it is written even if the caller never
		// sets any of its values.
		items.addItem(el);
		return el;
	}

	private void addItem(CalculatedItem el)
	{
		items.addItem(el);
	}

	public long getCount()
	{
		return this.count;
	}

	public void setCount(long value)
	{
		this.count = value;
	}

	public CalculatedItem[] getItems()
	{
		// The empty array passed to toArray gives the result its CalculatedItem[] type.
		CalculatedItem[] arr = new CalculatedItem[0];
		return items.toArray(arr);
	}

	/**
	 * Async wrapper delegates for handing over or creating a CalculatedItems, shaped like those in
	 * CalculatedItem. The begin methods hand an AsyncCall to AsyncInvoker, and the end methods
	 * complete it.
	 */
	public static abstract class CalculatedItemsWriter extends MulticastDelegate
	{
		public abstract void accept(CalculatedItems value);

		public final AsyncResult beginAccept(CalculatedItems value, StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					CalculatedItemsWriter.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	public static abstract class CalculatedItemsSetter extends MulticastDelegate
	{
		public abstract void accept(CalculatedItems value);

		public final AsyncResult beginAccept(CalculatedItems value, StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					CalculatedItemsSetter.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * endCreate returns the value the call pushed, read back through peekResult after endInvoke.
	 */
	public static abstract class CalculatedItemsFactory extends MulticastDelegate
	{
		public abstract CalculatedItems create();

		public final AsyncResult beginCreate(StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					CalculatedItemsFactory.this.pushResult(CalculatedItemsFactory.this.create());
				}
			});
		}

		public final CalculatedItems endCreate(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
			return (CalculatedItems) peekResult();
		}
	}

}
