/*
 * Models an XML element with an optional count attribute and a list of textField children, each
 * parsed into a TextField2. readElement stores the count, builds a TextField2 from the reader for
 * every textField child and skips other subtrees. writeElement writes the count only when it
 * differs from 1, then writes each item back as textField in the ssml namespace. Items can also be
 * added through the factory, which creates and appends an empty TextField2, or through the sink,
 * which appends a given one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public class TextFieldCollection extends com.aspose.slides.odf.ElementBase2
{
	/**
	 * Set to DEFAULT_COUNT (1) by reset. writeElement leaves the attribute out at that value, so a
	 * count="1" read from a file is not written back.
	 */
	private long count;

	private com.aspose.slides.Collections.Generic.List<com.aspose.slides.odf.TextField2> items;

	private com.aspose.slides.odf.TextField2.TextFieldFactory itemFactory;

	/**
	 * The factory and the sink both append to items, so the list grows whichever one a caller
	 * uses.
	 */
	private com.aspose.slides.odf.TextField2.TextFieldSink itemSink;

	public static final long DEFAULT_COUNT = 1L;

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Kept so the loop can end at the type 15 event that carries this element's own name.
		String parentTag = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipSubtree = false;
		// After a skip, the condition is true without calling hasNext, so the node where skip left
		// the reader is checked first.
		while ((skipSubtree && !reader.isEof()) || reader.hasNext())
		{
			if (reader.getEventType() == 15 && com.aspose.slides.ms.convert.StringHelper.equals(reader.getName(), parentTag))
			{
				break;
			}
			skipSubtree = false;
			if (reader.getEventType() == 1)
			{
				// Index 0 is textField. A child named count maps to 1 and, like any other name, is
				// skipped.
				switch (ELEMENT_NAMES.indexOf(reader.getName()))
				{
					case 0:
					{
						com.aspose.slides.odf.TextField2 item = new com.aspose.slides.odf.TextField2(reader);
						items.addItem(item);
						break;

					}
					// skipSubtree stops the loop condition from calling hasNext on its next test.
					default:
						reader.skip();
						skipSubtree = true;
						break;

				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			String attr = reader.getAttributeName();
			if ("xmlns".equals(attr))
			{
				continue;
			}
			// Index 1 is count. For example, count="3" is parsed with parseUInt32 and stored as 3;
			// other attributes are ignored.
			switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
			{
				case 1:
					long value = com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.convert.formula.XmlValues.parseUInt32(reader.getAttributeValue()), 11);
					count = value;
					break;

			}
		}
		// Attributes are finished before readElement looks at isEmptyElement and the children.
		reader.endAttributes();
	}

	public TextFieldCollection(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public TextFieldCollection()
	{
		super();
	}

	@Override
	protected void reset()
	{
		count = DEFAULT_COUNT;
		// A new list replaces the old one, dropping any items held before.
		items = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.odf.TextField2>();
	}

	@Override
	protected void initCallbacks()
	{
		itemFactory = new com.aspose.slides.odf.TextField2.TextFieldFactory()
		{
			@Override
			public com.aspose.slides.odf.TextField2 create()
			{
				return createItem();
			}
		};
		itemSink = new com.aspose.slides.odf.TextField2.TextFieldSink()
		{
			@Override
			public void add(com.aspose.slides.odf.TextField2 item)
			{
				addItem(item);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.ms.System.Xml.XmlWriter writer, String tagName)
	{
		writer.writeStartElement(ns, tagName, null);
		// Both sides go through the same conversion before the comparison, so only a count other
		// than 1 is written.
		if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(count), 10) != com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(DEFAULT_COUNT), 10))
		{
			writer.writeAttribute("count", com.aspose.slides.ms.convert.formula.XmlValues.formatLong(count));
		}
		for (com.aspose.slides.odf.TextField2 item : items)
		{
			// Every item is written under the tag textField, which is the only child name
			// readElement accepts.
			item.writeXml("ssml", writer, "textField");
		}
		writer.writeEndElement();
	}

	public com.aspose.slides.odf.TextField2.TextFieldFactory getItemFactory()
	{
		return itemFactory;
	}

	public com.aspose.slides.odf.TextField2.TextFieldSink getItemSink()
	{
		return itemSink;
	}

	/**
	 * Returns the instance it has just appended, so the caller fills in an item that is already in
	 * the list.
	 */
	private com.aspose.slides.odf.TextField2 createItem()
	{
		com.aspose.slides.odf.TextField2 item = new com.aspose.slides.odf.TextField2();
		items.addItem(item);
		return item;
	}

	private void addItem(com.aspose.slides.odf.TextField2 item)
	{
		items.addItem(item);
	}

	public long getCount()
	{
		return count;
	}

	public void setCount(long value)
	{
		count = value;
	}

	public com.aspose.slides.odf.TextField2[] getItems()
	{
		return items.toArray(new com.aspose.slides.odf.TextField2[0]);
	}

	private static final com.aspose.slides.internal.conversion.NameIndex ELEMENT_NAMES;

	static
	{
		// textField must stay at position 0 and count at position 1 to match the case labels in
		// readElement and readAttributes.
		ELEMENT_NAMES = new com.aspose.slides.internal.conversion.NameIndex("textField", "count");
	}

	/**
	 * start passes a call that runs handle(target) to AsyncInvoker.beginInvoke, together with
	 * streamContext and state. complete passes the AsyncResult to endInvoke.
	 */
	public abstract static class TextFieldCollectionHandler extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void handle(com.aspose.slides.odf.TextFieldCollection target);

		public final com.aspose.slides.ms.convert.AsyncResult start(final com.aspose.slides.odf.TextFieldCollection target, final com.aspose.slides.ms.convert.StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					TextFieldCollectionHandler.this.handle(target);
				}
			});
		}

		public final void complete(final com.aspose.slides.ms.convert.AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	/**
	 * Same shape as the handler, except that the call runs visit(target).
	 */
	public abstract static class TextFieldCollectionVisitor extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void visit(com.aspose.slides.odf.TextFieldCollection target);

		public final com.aspose.slides.ms.convert.AsyncResult start(final com.aspose.slides.odf.TextFieldCollection target, final com.aspose.slides.ms.convert.StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					TextFieldCollectionVisitor.this.visit(target);
				}
			});
		}

		public final void complete(final com.aspose.slides.ms.convert.AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	/**
	 * The call stores what produce returns with pushResult. After endInvoke, complete returns
	 * peekResult cast to TextFieldCollection.
	 */
	public abstract static class TextFieldCollectionProvider extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract com.aspose.slides.odf.TextFieldCollection produce();

		public final com.aspose.slides.ms.convert.AsyncResult start(final com.aspose.slides.ms.convert.StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					TextFieldCollectionProvider.this.pushResult(TextFieldCollectionProvider.this.produce());
				}
			});
		}

		public final com.aspose.slides.odf.TextFieldCollection complete(final com.aspose.slides.ms.convert.AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (com.aspose.slides.odf.TextFieldCollection)peekResult();
		}
	}
}
