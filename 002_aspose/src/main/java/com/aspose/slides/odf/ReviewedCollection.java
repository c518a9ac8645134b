/*
 * Holds an optional count and an ordered list of RelationshipReference2 children, each carrying an
 * rId. readElement reads count and then keeps every reviewed child, while createItem and addItem,
 * exposed through the delegates that initCallbacks builds, append to the same list. writeElement
 * writes count only when it differs from UNSET_COUNT, then writes every child as reviewed. reset
 * must run before any of these, because it creates the list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class ReviewedCollection extends ElementBase2
{
	/**
	 * beginSupply runs supply inside an AsyncCall and stores the value with pushResult. endSupply,
	 * given the AsyncResult from beginSupply, finishes the call and casts that value back. The
	 * callback and visitor below pass their target the same way.
	 */
	public abstract static class ReviewedSupplier extends MulticastDelegate
	{
		public abstract ReviewedCollection supply();

		public final AsyncResult beginSupply(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ReviewedSupplier.this.pushResult(ReviewedSupplier.this.supply());
				}
			});
		}

		public final ReviewedCollection endSupply(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
			return (ReviewedCollection) peekResult();
		}
	}

	public abstract static class ReviewedCallback extends MulticastDelegate
	{
		public abstract void invoke(ReviewedCollection target);

		public final AsyncResult beginInvoke(ReviewedCollection target, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ReviewedCallback.this.invoke(target);
				}
			});
		}

		public final void endInvoke(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
		}
	}

	public abstract static class ReviewedVisitor extends MulticastDelegate
	{
		public abstract void invoke(ReviewedCollection target);

		public final AsyncResult beginInvoke(ReviewedCollection target, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ReviewedVisitor.this.invoke(target);
				}
			});
		}

		public final void endInvoke(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
		}
	}

	/**
	 * Set to UNSET_COUNT by reset. A count attribute or setCount replaces it. It is not tied to
	 * the size of items.
	 */
	private long count;
	private List<RelationshipReference2> items;
	/**
	 * These reuse RelationshipReference2's delegate types. supply creates a child and appends it,
	 * while the appender's invoke appends the child it is given.
	 */
	private RelationshipReference2.ReferenceSupplier itemFactory;
	private RelationshipReference2.ReferenceCallback itemAppender;

	/*
	 * Count value for which no count attribute is written.
	 */
	public static final long UNSET_COUNT = 0xffffffffL;
	/**
	 * readElement accepts only index 0 as a child name, and readAttributes accepts only index 1 as
	 * an attribute. A child named count is therefore skipped, and an attribute named reviewed is
	 * ignored.
	 */
	private static final NameIndex attributeNames
		= new NameIndex("reviewed", "count");

	public long getCount()
	{
		return count;
	}

	public void setCount(long value)
	{
		count = value;
	}

	public ReviewedCollection()
	{
		super();
	}

	public ReviewedCollection(XmlReader reader)
	{
		super(reader);
	}

	@Override
	protected void reset()
	{
		count = UNSET_COUNT;

		items = new List<RelationshipReference2>();
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// After reset, count is 4294967295, which equals UNSET_COUNT, so no attribute is written.
		// After setCount(2) the values differ and count is written.
		if (TypeConverter.toLong(Long.valueOf(count), 10) !=
			TypeConverter.toLong(Long.valueOf(UNSET_COUNT), 10))
		{
			writer.writeAttribute("count",
				NumberParser.formatLong(count));
		}

		// Every child is written under the fixed name reviewed with prefix ssml, however it
		// entered the list.
		for (RelationshipReference2 item : items)
			item.writeElement("ssml", writer, "reviewed");

		writer.writeEndElement();
	}

	public RelationshipReference2.ReferenceSupplier getItemFactory()
	{
		return itemFactory;
	}

	public RelationshipReference2.ReferenceCallback getItemAppender()
	{
		return itemAppender;
	}

	@Override
	protected void initCallbacks()
	{
		itemFactory = new RelationshipReference2.ReferenceSupplier()
		{
			@Override
			public RelationshipReference2 supply()
			{
				return ReviewedCollection.this.createItem();
			}
		};

		itemAppender = new RelationshipReference2.ReferenceCallback()
		{
			@Override
			public void invoke(RelationshipReference2 child)
			{
				ReviewedCollection.this.addItem(child);
			}
		};

	}

	/**
	 * The returned child is already in the list. The caller should fill in its relationshipId
	 * rather than pass it to addItem, which would list it twice.
	 */
	private RelationshipReference2 createItem()
	{
		final RelationshipReference2 item = new RelationshipReference2();
		items.addItem(item); return item;
	}

	private void addItem(RelationshipReference2 item)
	{
		items.addItem(item);
	}

	public RelationshipReference2[] getItems()
	{
		return items.toArray(new RelationshipReference2[0]);
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		String ownerName = reader.getName();
		// The owner name is taken first, then the attributes are read. Children are handled only
		// if the element is not empty.
		readAttributes(reader);

		if (reader.isEmptyElement()) return;

		boolean jumpToNextElem = false;

		// After skip(), the flag lets the && branch keep the loop going without calling
		// hasNextNode, so the node left current is checked next.
		while (jumpToNextElem && !reader.isEndElement() || reader.hasNextNode())
		{
			jumpToNextElem = false;
			// stop at the closing node of this element
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isEqual(reader.getName(), ownerName)) break;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				String name = reader.getName();

				switch (attributeNames.indexOf(name))
				{
					case 0:
					{
						// Each reviewed child parses its own rId through the reader constructor,
						// then is appended in document order.
						RelationshipReference2 item = new RelationshipReference2(reader);
						items.addItem(item);
						break;
					}

					default:
					{
						reader.skip();
						jumpToNextElem = true;
						break;
					}
				}
				continue;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// xmlns is tested by its raw name before getAttributeName is applied. Other unknown
			// attributes fall through unread.
			if ("xmlns".equals(reader.getAttributeName())) continue;
			String name = getAttributeName(reader);

			switch (attributeNames.indexOf(name))
			{
				case 1:
				{
					count = TypeConverter.
						toLong(NumberParser.parseLong(reader.getAttributeValue()), 11);
					break;
				}

			}
		}
		// Runs once every attribute has been read, before readElement checks isEmptyElement.
		reader.skipElement();
	}
}
