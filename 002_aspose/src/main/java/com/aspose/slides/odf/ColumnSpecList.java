/*
 * Models an XML element that holds a count attribute and an ordered list of children named m, s or
 * x, each stored in a StyleAttribute wrapper under its tag name. readElement stores the count,
 * then builds a PlainElement, StringValueElement or VersionInfo for each known child and skips any
 * other subtree. writeElement writes the children back in list order in the ssml namespace. A
 * single NameIndex maps both the child names and the attribute name to switch positions, so the
 * order of ELEMENT_NAMES and the case numbers must stay in step. Children can also come from the
 * element factory, which creates an empty child and appends it, or from addElement.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.SystemException;

public class ColumnSpecList extends com.aspose.slides.odf.ElementBase2
{
	/**
	 * Holds the count attribute. reset sets it to NO_COUNT, and writeElement omits the attribute
	 * while it still equals that value.
	 */
	private long count;

	/**
	 * Holds the children in document order. Each wrapper keeps the child's tag name, which
	 * writeElement uses both to choose the cast and as the tag it writes.
	 */
	private com.aspose.slides.Collections.Generic.List<com.aspose.slides.odf.StyleAttribute> elements;

	/**
	 * Built in initCallbacks. Each createStyle call goes through createElement, which appends to
	 * elements, so the factory both creates a child and registers it.
	 */
	private com.aspose.slides.odf.StyleAttribute.StyleAttributeSource elementFactory;

	/**
	 * The value 4294967295 is 2^32 − 1. A count read from a file with exactly this value is also
	 * left out on write, because writeElement cannot tell it from the reset value.
	 */
	public static final long NO_COUNT = 4294967295L;

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The tag name is captured before attributes are read, so the loop can stop at a type 15
		// event carrying this same name and not at one from a nested child.
		String parentTag = reader.getName();
		readAttributes(reader);
		// An empty element has no children, so only the attributes apply.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipSubtree = false;
		// Right after a skip, the short-circuit makes this condition true without calling hasNext.
		// The node where skip left the reader is therefore examined before the reader advances,
		// unless the reader is at EOF.
		while ((skipSubtree && !reader.isEof()) || reader.hasNext())
		{
			// The loop ends only on a type 15 event whose name matches parentTag. A type 15 event
			// with any other name falls through.
			if (reader.getEventType() == 15 && com.aspose.slides.ms.convert.StringHelper.equals(reader.getName(), parentTag))
			{
				break;
			}
			skipSubtree = false;
			// Only type 1 events are dispatched. Every other event is passed over, and the loop
			// moves on with hasNext.
			if (reader.getEventType() == 1)
			{
				// Case numbers are positions in ELEMENT_NAMES: 0 is m, 1 is s and 2 is x. A child
				// named count maps to 3 and goes to default, so it is skipped like any unknown
				// name.
				switch (ELEMENT_NAMES.indexOf(reader.getName()))
				{
					case 0:
					{
						com.aspose.slides.odf.PlainElement value = new com.aspose.slides.odf.PlainElement(reader);
						// The wrapper stores the same literal that was matched, so writeElement
						// gets index 0 back from getName.
						elements.addItem(com.aspose.slides.odf.StyleAttribute.<com.aspose.slides.odf.PlainElement>ofElement("m", value));
						break;

					}
					case 1:
					{
						com.aspose.slides.odf.StringValueElement value = new com.aspose.slides.odf.StringValueElement(reader);
						elements.addItem(com.aspose.slides.odf.StyleAttribute.<com.aspose.slides.odf.StringValueElement>ofElement("s", value));
						break;

					}
					case 2:
					{
						com.aspose.slides.odf.VersionInfo value = new com.aspose.slides.odf.VersionInfo(reader);
						elements.addItem(com.aspose.slides.odf.StyleAttribute.<com.aspose.slides.odf.VersionInfo>ofElement("x", value));
						break;

					}
					// An unknown child is skipped whole. skipSubtree stops the loop condition from
					// calling hasNext before the next node is looked at.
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
		// Attributes are matched by the name getAttributeName returns. The raw name is used only
		// to pass over xmlns declarations.
		while (reader.hasNextAttribute())
		{
			String attr = reader.getAttributeName();
			if ("xmlns".equals(attr))
			{
				continue;
			}
			// Only index 3, count, is stored, and every other attribute is passed over. For
			// example, count="5" goes through parseUInt32 and is stored as 5.
			switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
			{
				case 3:
					long value = com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.convert.formula.XmlValues.parseUInt32(reader.getAttributeValue()), 11);
					count = value;
					break;

			}
		}
		// endAttributes runs after the loop and before readElement checks isEmptyElement.
		reader.endAttributes();
	}

	public ColumnSpecList(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public ColumnSpecList()
	{
		super();
	}

	@Override
	protected void reset()
	{
		// count starts at the sentinel, so a list built in code writes no count attribute until
		// setCount is called.
		count = NO_COUNT;
		// A new list replaces the old one, so reset drops any children held before.
		elements = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.odf.StyleAttribute>();
	}

	@Override
	protected void initCallbacks()
	{
		elementFactory = new com.aspose.slides.odf.StyleAttribute.StyleAttributeSource()
		{
			@Override
			public com.aspose.slides.odf.StyleAttribute createStyle(String name)
			{
				return createElement(name);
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
		// Both sides pass through the same conversion before the comparison, so only a count other
		// than NO_COUNT is written.
		if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(count), 10) != com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(NO_COUNT), 10))
		{
			writer.writeAttribute("count", com.aspose.slides.ms.convert.formula.XmlValues.formatLong(count));
		}
		for (com.aspose.slides.odf.StyleAttribute childElement : elements)
		{
			// A child whose name is not m, s or x matches no case and writes nothing. addElement
			// does not check names.
			switch (ELEMENT_NAMES.indexOf(childElement.getName()))
			{
				case 0:
					((com.aspose.slides.odf.PlainElement)childElement.readValue()).writeElement("ssml", writer, childElement.getName());
					break;

				case 1:
					((com.aspose.slides.odf.StringValueElement)childElement.readValue()).writeElement("ssml", writer, childElement.getName());
					break;

				case 2:
					((com.aspose.slides.odf.VersionInfo)childElement.readValue()).writeElement("ssml", writer, childElement.getName());
					break;

			}
		}
		writer.writeEndElement();
	}

	/**
	 * Children created through this factory are appended to this list as a side effect of
	 * createStyle.
	 */
	public com.aspose.slides.odf.StyleAttribute.StyleAttributeSource getElementFactory()
	{
		return elementFactory;
	}

	/**
	 * For example, createElement("s") builds an empty StringValueElement, wraps it as s, appends
	 * it and returns the wrapper. Any other name, count included, throws SystemException before
	 * anything is added.
	 */
	private com.aspose.slides.odf.StyleAttribute createElement(String elementType)
	{
		com.aspose.slides.odf.StyleAttribute style;
		switch (ELEMENT_NAMES.indexOf(elementType))
		{
			case 0:
				style = com.aspose.slides.odf.StyleAttribute.<com.aspose.slides.odf.PlainElement>ofElement("m", new com.aspose.slides.odf.PlainElement());
				break;

			case 1:
				style = com.aspose.slides.odf.StyleAttribute.<com.aspose.slides.odf.StringValueElement>ofElement("s", new com.aspose.slides.odf.StringValueElement());
				break;

			case 2:
				style = com.aspose.slides.odf.StyleAttribute.<com.aspose.slides.odf.VersionInfo>ofElement("x", new com.aspose.slides.odf.VersionInfo());
				break;

			default:
				throw new SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Wrong element: ", elementType));

		}
		elements.addItem(style);
		return style;
	}

	/**
	 * Appends without checking the name, so a child not named m, s or x is kept but skipped by
	 * writeElement.
	 */
	public void addElement(com.aspose.slides.odf.StyleAttribute child)
	{
		elements.addItem(child);
	}

	public long getCount()
	{
		return count;
	}

	public void setCount(long value)
	{
		count = value;
	}

	public com.aspose.slides.odf.StyleAttribute[] getElements()
	{
		return elements.toArray(new com.aspose.slides.odf.StyleAttribute[0]);
	}

	private static final com.aspose.slides.internal.conversion.NameIndex ELEMENT_NAMES;

	static
	{
		// Children take positions 0 to 2 and the count attribute takes position 3. Reordering
		// these shifts every case label in readElement, readAttributes, writeElement and
		// createElement.
		ELEMENT_NAMES = new com.aspose.slides.internal.conversion.NameIndex("m", "s", "x", "count");
	}

	/**
	 * start passes a call that runs visit(target) to AsyncInvoker.beginInvoke, together with
	 * streamContext and state, and returns the AsyncResult. complete passes that result to
	 * endInvoke.
	 */
	public abstract static class ColumnSpecListVisitor extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void visit(com.aspose.slides.odf.ColumnSpecList target);

		public final com.aspose.slides.ms.convert.AsyncResult start(final com.aspose.slides.odf.ColumnSpecList target, final com.aspose.slides.ms.convert.StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ColumnSpecListVisitor.this.visit(target);
				}
			});
		}

		public final void complete(final com.aspose.slides.ms.convert.AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	/**
	 * Same shape as the visitor, except that the call runs handle(target).
	 */
	public abstract static class ColumnSpecListHandler extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void handle(com.aspose.slides.odf.ColumnSpecList target);

		public final com.aspose.slides.ms.convert.AsyncResult start(final com.aspose.slides.odf.ColumnSpecList target, final com.aspose.slides.ms.convert.StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ColumnSpecListHandler.this.handle(target);
				}
			});
		}

		public final void complete(final com.aspose.slides.ms.convert.AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	/**
	 * The call stores what produce returns with pushResult. complete runs endInvoke and then
	 * returns peekResult cast to ColumnSpecList.
	 */
	public abstract static class ColumnSpecListProvider extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract com.aspose.slides.odf.ColumnSpecList produce();

		public final com.aspose.slides.ms.convert.AsyncResult start(final com.aspose.slides.ms.convert.StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ColumnSpecListProvider.this.pushResult(ColumnSpecListProvider.this.produce());
				}
			});
		}

		public final com.aspose.slides.odf.ColumnSpecList complete(final com.aspose.slides.ms.convert.AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (com.aspose.slides.odf.ColumnSpecList)peekResult();
		}
	}
}
