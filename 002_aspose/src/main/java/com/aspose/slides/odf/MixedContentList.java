/*
 * Keeps an ordered list of named child elements, each of seven kinds chosen by its name, and moves
 * that list between XML and memory. Children enter the list in three ways: readElement builds them
 * from a reader, createItem (reached through the factory that initCallbacks sets up) builds an
 * empty one, and addItem takes one built elsewhere. All three append, so the list follows document
 * or call order. writeElement walks the same list and writes each child under its own name inside
 * one wrapper element. The list is null until reset assigns it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class MixedContentList extends ElementBase2
{
	/**
	 * Delegate that yields a MixedContentList. beginSupply runs supply inside an AsyncCall and
	 * stores the value with pushResult. endSupply must be given the AsyncResult from beginSupply;
	 * it finishes the call and casts the stored value back.
	 */
	public abstract static class ElementSupplier extends MulticastDelegate
	{
		public abstract MixedContentList supply();

		public final AsyncResult beginSupply(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementSupplier.this.pushResult(ElementSupplier.this.supply());
				}
			});
		}

		public final MixedContentList endSupply(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
			return (MixedContentList) peekResult();
		}
	}

	/**
	 * Delegate that receives a MixedContentList. beginInvoke captures target in the AsyncCall, so
	 * the later invoke gets that same instance. endInvoke finishes the call and returns nothing.
	 */
	public abstract static class ElementCallback extends MulticastDelegate
	{
		public abstract void invoke(MixedContentList target);

		public final AsyncResult beginInvoke(MixedContentList target, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementCallback.this.invoke(target);
				}
			});
		}

		public final void endInvoke(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
		}
	}

	/**
	 * Same begin and end shape as ElementCallback, for visiting a MixedContentList.
	 */
	public abstract static class ElementVisitor extends MulticastDelegate
	{
		public abstract void invoke(MixedContentList target);

		public final AsyncResult beginInvoke(MixedContentList target, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementVisitor.this.invoke(target);
				}
			});
		}

		public final void endInvoke(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
		}
	}

	private List<StyleAttribute> items;
	/**
	 * Null until initCallbacks runs. getItemFactory hands it out so other code can create children
	 * that land in this list.
	 */
	private StyleAttribute.StyleAttributeSource itemFactory;

	/**
	 * The position of each name is the case number used by writeElement, createItem and
	 * readElement, so this order fixes which class a name maps to. For example, "d" is at index 5
	 * and maps to MathDElement.
	 */
	private static final NameIndex itemNames
		= new NameIndex("m", "n", "b", "e", "s", "d", "x");

	public MixedContentList()
	{
		super();
	}

	public MixedContentList(XmlReader reader)
	{
		super(reader);
	}

	@Override
	protected void reset()
	{
		// Replaces the list with a new empty one, so children read or added before a reset are
		// dropped.
		items = new List<StyleAttribute>();
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// An item whose name is not in itemNames matches no case and writes nothing. For a
		// matching name the value must be of that case's class, or the cast throws
		// ClassCastException. For example, an item named "e" must hold a Cell2 and is written as
		// element "e" with prefix "ssml".
		for (StyleAttribute item : items)
		{
			switch (itemNames.indexOf(item.getName()))
			{
				case 0:
					((ConnectionProperties) item.readValue()).
					writeElement("ssml", writer, item.getName()); break;
				case 1:
					((MathNElement) item.readValue()).
					writeElement("ssml", writer, item.getName()); break;
				case 2:
					((MathBElement) item.readValue()).
					writeElement("ssml", writer, item.getName()); break;
				case 3:
					((Cell2) item.readValue()).
					writeElement("ssml", writer, item.getName()); break;
				case 4:
					((MathSElement) item.readValue()).
					writeElement("ssml", writer, item.getName()); break;
				case 5:
					((MathDElement) item.readValue()).
					writeElement("ssml", writer, item.getName()); break;
				case 6:
					((VersionInfo) item.readValue()).
					writeElement("ssml", writer, item.getName()); break;
			}
		}
		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getItemFactory()
	{
		return itemFactory;
	}

	@Override
	protected void initCallbacks()
	{
		itemFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return MixedContentList.this.createItem(name);
			}
		};

	}

	/**
	 * An unknown name throws SystemException here, whereas readElement skips it. Each call adds a
	 * new child, so asking twice for "b" gives two separate MathBElement entries.
	 */
	private StyleAttribute createItem(String name)
	{
		final StyleAttribute item;
		switch (itemNames.indexOf(name))
		{
			case 0:
				item = StyleAttribute.ofElement("m", new ConnectionProperties()); break;
			case 1:
				item = StyleAttribute.ofElement("n", new MathNElement()); break;
			case 2:
				item = StyleAttribute.ofElement("b", new MathBElement()); break;
			case 3:
				item = StyleAttribute.ofElement("e", new Cell2()); break;
			case 4:
				item = StyleAttribute.ofElement("s", new MathSElement()); break;
			case 5:
				item = StyleAttribute.ofElement("d", new MathDElement()); break;
			case 6:
				item = StyleAttribute.ofElement("x", new VersionInfo()); break;
			default: throw new SystemException(
					StringHelper.concat("Wrong element: ", name));
		}
		items.addItem(item); return item;
	}

	/**
	 * Appends without checking the name. An item added here with a name outside itemNames is kept
	 * in getItems but never written.
	 */
	public void addItem(StyleAttribute item)
	{
		items.addItem(item);
	}

	public StyleAttribute[] getItems()
	{
		return items.toArray(new StyleAttribute[0]);
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		String ownerName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) return;

		// Set after skip() in the default case. Because && binds tighter than ||, while the flag
		// is true and the reader is not on an end element, the loop goes on without calling
		// hasNextNode. The node that skip() left current is then examined next.
		boolean jumpToNextElem = false;

		while (jumpToNextElem && !reader.isEndElement() || reader.hasNextNode())
		{
			jumpToNextElem = false;
			// stop at the closing node of this element
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isEqual(reader.getName(), ownerName)) break;
			// Text, whitespace and other non-element nodes match neither test, and the loop moves
			// on.
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				String name = reader.getName();

				// Uses the same mapping as createItem, but each child is built by a constructor
				// reading from reader. Unrecognized names are skipped with their content and dropped.
				switch (itemNames.indexOf(name))
				{
					case 0:
					{
						ConnectionProperties item = new ConnectionProperties(reader);
						items.addItem(StyleAttribute.ofElement("m", item));
						break;
					}

					case 1:
					{
						MathNElement item = new MathNElement(reader);
						items.addItem(StyleAttribute.ofElement("n", item));
						break;
					}

					case 2:
					{
						MathBElement item = new MathBElement(reader);
						items.addItem(StyleAttribute.ofElement("b", item));
						break;
					}

					case 3:
					{
						Cell2 item = new Cell2(reader);
						items.addItem(StyleAttribute.ofElement("e", item));
						break;
					}

					case 4:
					{
						MathSElement item = new MathSElement(reader);
						items.addItem(StyleAttribute.ofElement("s", item));
						break;
					}

					case 5:
					{
						MathDElement item = new MathDElement(reader);
						items.addItem(StyleAttribute.ofElement("d", item));
						break;
					}

					case 6:
					{
						VersionInfo item = new VersionInfo(reader);
						items.addItem(StyleAttribute.ofElement("x", item));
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
	}
}
