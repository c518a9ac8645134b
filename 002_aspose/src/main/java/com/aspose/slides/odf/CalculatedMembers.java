/*
 * Keeps an ordered list of CalculatedMember children plus an optional count attribute, reading
 * them from an XmlReader and writing them with an XmlWriter. Parsing reads count first, then turns
 * each calculatedMember child into a CalculatedMember in document order, skipping any other child.
 * reset() creates the list, which is then shared by parsing, by the factory and setter callbacks
 * from initCallbacks, and by writeElement. writeElement emits count and then every member in list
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

public class CalculatedMembers extends ElementBase2
{
	/**
	 * Written back exactly as stored; adding or creating members does not change it.
	 */
	private long count;
	/**
	 * Only reset() creates this list, and every reader and writer of it here assumes it exists.
	 */
	private List<CalculatedMember> items;

	private CalculatedMember.CalculatedMemberFactory itemFactory;
	private CalculatedMember.CalculatedMemberSetter itemSetter;

	public static final long UNSET = 4294967295L;

	/**
	 * readElement acts only on index 0 and readAttributes only on index 1, so a child named count
	 * is skipped and an attribute named calculatedMember is ignored.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex("calculatedMember", "count");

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
		// When the previous child was skipped, hasNext() is not evaluated, so the node the reader
		// landed on after skip() is examined without being stepped over.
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
						// Members are appended as they are parsed, so repeated calculatedMember
						// children all stay, in document order.
						CalculatedMember el = new CalculatedMember(reader);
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

	public CalculatedMembers(XmlReader reader)
	{
		super(reader);
	}

	public CalculatedMembers()
	{
	}

	@Override
	protected void reset()
	{
		// With count at UNSET, writeElement leaves the count attribute out.
		count = UNSET;
		items = new List<CalculatedMember>();
	}

	@Override
	protected void initCallbacks()
	{
		// The factory appends a new empty CalculatedMember and returns it for the caller to fill;
		// the setter appends a member the caller already built.
		itemFactory = new CalculatedMember.CalculatedMemberFactory()
		{
			@Override
			public CalculatedMember create()
			{
				return CalculatedMembers.this.createItem();
			}
		};
		itemSetter = new CalculatedMember.CalculatedMemberSetter()
		{
			@Override
			public void accept(CalculatedMember el)
			{
				CalculatedMembers.this.addItem(el);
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

		// Example: a freshly reset instance with one member created through the factory writes no
		// count attribute and one calculatedMember child.
		if (TypeConverter.convert(count, 10) != TypeConverter.convert(UNSET, 10))
		{
			writer.writeAttributeString("count", NumberParser.format(count));
		}

		for (CalculatedMember item : items)
		{
			// Every member is written with the ssml prefix and the calculatedMember element name,
			// whatever prefix this element was given.
			item.writeElement("ssml", writer, "calculatedMember");
		}

		writer.writeEndElement();
	}

	public CalculatedMember.CalculatedMemberFactory getItemFactory()
	{
		return itemFactory;
	}

	public CalculatedMember.CalculatedMemberSetter getItemSetter()
	{
		return itemSetter;
	}

	private CalculatedMember createItem()
	{
		CalculatedMember el = new CalculatedMember();
		// Appending before returning means the new member is part of the output even if it is
		// never filled in.
		items.addItem(el);
		return el;
	}

	private void addItem(CalculatedMember el)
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

	public CalculatedMember[] getItems()
	{
		CalculatedMember[] arr = new CalculatedMember[0];
		// The empty CalculatedMember array passed to toArray gives the returned array its element
		// type.
		return items.toArray(arr);
	}

	/**
	 * Async wrapper delegates for passing or creating a CalculatedMembers, built like those in
	 * CalculatedItem. Each begin method submits an AsyncCall to AsyncInvoker, and the matching end
	 * method completes it.
	 */
	public static abstract class CalculatedMembersWriter extends MulticastDelegate
	{
		public abstract void accept(CalculatedMembers value);

		public final AsyncResult beginAccept(CalculatedMembers value, StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					CalculatedMembersWriter.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	public static abstract class CalculatedMembersSetter extends MulticastDelegate
	{
		public abstract void accept(CalculatedMembers value);

		public final AsyncResult beginAccept(CalculatedMembers value, StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					CalculatedMembersSetter.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	public static abstract class CalculatedMembersFactory extends MulticastDelegate
	{
		public abstract CalculatedMembers create();

		public final AsyncResult beginCreate(StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					CalculatedMembersFactory.this.pushResult(CalculatedMembersFactory.this.create());
				}
			});
		}

		/**
		 * The created instance is read with peekResult only after endInvoke, so this must receive
		 * the AsyncResult from beginCreate.
		 */
		public final CalculatedMembers endCreate(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
			return (CalculatedMembers) peekResult();
		}
	}

}
