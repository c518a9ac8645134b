/*
 * Holds an optional count attribute and an ordered, mixed list of child elements. Each child is
 * wrapped in a StyleAttribute that records its element name (m, n, b, e, s or d) beside the parsed
 * object. readElement builds the matching element type for each known child and appends it;
 * createItem does the same for callers through the factory delegate, and addItem appends a
 * prebuilt wrapper. writeElement walks the list in order and picks the writer by the stored name,
 * so mixed child order survives a read and a write. The nested delegate types wrap FieldGroups
 * calls for AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class FieldGroups extends ElementBase2
{
	private long count;
	/**
	 * Created by reset(), which must run before readElement, createItem or addItem append to it.
	 */
	private List<StyleAttribute> items;
	private StyleAttribute.StyleAttributeSource itemFactory;
	/**
	 * Marks an absent count: reset() stores it, and writeElement omits the attribute while count
	 * still equals it.
	 */
	public static final long UNSET_COUNT = 4294967295L;
	/**
	 * Indices 0 to 5 are child element names and match the cases in readElement, writeElement and
	 * createItem; index 6 is the only attribute read.
	 */
	private static final StringSwitchMap NAME_MAP = new StringSwitchMap(
			new String[] { "m", "n", "b", "e", "s", "d", "count" });

	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Unknown children are skipped; reading stops at this element's end tag (node type 15).
		boolean skipElement = false;
		while ((skipElement && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementName)))
		{
			skipElement = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (NAME_MAP.indexOf(reader.getName()))
				{
					case 0:
						ConnectionProperties connectionProperties =
								new ConnectionProperties(reader);
						// The wrapper keeps the tag name, so writeElement can later choose the
						// same element type from item.getName().
						items.addItem(StyleAttribute.ofElement("m", connectionProperties));
						break;
					case 1:
						MathNElement mathN = new MathNElement(reader);
						items.addItem(StyleAttribute.ofElement("n", mathN));
						break;
					case 2:
						MathBElement mathB = new MathBElement(reader);
						items.addItem(StyleAttribute.ofElement("b", mathB));
						break;
					case 3:
						Cell2 cell = new Cell2(reader);
						items.addItem(StyleAttribute.ofElement("e", cell));
						break;
					case 4:
						MathSElement mathS = new MathSElement(reader);
						items.addItem(StyleAttribute.ofElement("s", mathS));
						break;
					case 5:
						MathDElement mathD = new MathDElement(reader);
						items.addItem(StyleAttribute.ofElement("d", mathD));
						break;
					default:
						skipElement = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				;
			else
			{
				switch (NAME_MAP.indexOf(getAttributeName(reader)))
				{
					case 6:
						// The attribute text is parsed as a number and passed through
						// TypeConverter.convert before it is stored in the long field.
						count = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()),
								11);
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public FieldGroups(XmlReader reader)
	{
		super(reader);
	}

	public FieldGroups()
	{
	}

	@Override
	protected void reset()
	{
		count = UNSET_COUNT;
		items = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks()
	{
		// The delegate routes createStyle(name) to createItem, so factory users get items that are
		// already appended to this list.
		itemFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createItem(name);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Both sides go through the same conversion. A count left at UNSET_COUNT after reset()
		// writes no count attribute, while setCount(3) makes it appear.
		if (TypeConverter.convert(count, 10) != TypeConverter.convert(UNSET_COUNT, 10))
			writer.writeAttributeString("count", XmlValueConverter.formatNumber(count));
		for (StyleAttribute item : items)
		{
			// An item whose name is not one of the six tags matches no case and is not written;
			// addItem does not prevent such items.
			switch (NAME_MAP.indexOf(item.getName()))
			{
				case 0:
					// readValue() must hold the class that matches the tag, or Class.cast throws
					// ClassCastException.
					ConnectionProperties connectionProperties =
							ConnectionProperties.class.cast(item.readValue());
					connectionProperties.writeElement("ssml", writer, item.getName());
					break;
				case 1:
					MathNElement mathN =
							MathNElement.class.cast(item.readValue());
					mathN.writeXml("ssml", writer, item.getName());
					break;
				case 2:
					MathBElement mathB =
							MathBElement.class.cast(item.readValue());
					mathB.writeXml("ssml", writer, item.getName());
					break;
				case 3:
					Cell2 cell = Cell2.class.cast(item.readValue());
					cell.writeElement("ssml", writer, item.getName());
					break;
				case 4:
					MathSElement mathS =
							MathSElement.class.cast(item.readValue());
					mathS.writeXml("ssml", writer, item.getName());
					break;
				case 5:
					MathDElement mathD =
							MathDElement.class.cast(item.readValue());
					mathD.writeXml("ssml", writer, item.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getFactory()
	{
		return itemFactory;
	}

	/**
	 * Builds an empty element for the tag, wraps it, appends it and returns the wrapper. Any other
	 * name throws; for example, createItem("count") hits index 6 and falls to the default branch.
	 */
	private StyleAttribute createItem(String name)
	{
		StyleAttribute item;
		switch (NAME_MAP.indexOf(name))
		{
			case 0:
				item = StyleAttribute.ofElement("m", new ConnectionProperties());
				break;
			case 1:
				item = StyleAttribute.ofElement("n", new MathNElement());
				break;
			case 2:
				item = StyleAttribute.ofElement("b", new MathBElement());
				break;
			case 3:
				item = StyleAttribute.ofElement("e", new Cell2());
				break;
			case 4:
				item = StyleAttribute.ofElement("s", new MathSElement());
				break;
			case 5:
				item = StyleAttribute.ofElement("d", new MathDElement());
				break;
			default:
				throw new SystemException(StringHelper.concat(
						"Wrong element: ", name));
		}
		items.addItem(item);
		return item;
	}

	/**
	 * Appends without checking the wrapper's name or value type.
	 */
	public void addItem(StyleAttribute item)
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

	public StyleAttribute[] getItems()
	{
		return items.toArray(new StyleAttribute[0]);
	}

	public static abstract class FieldGroupsApplier extends MulticastDelegate
	{
		public abstract void apply(FieldGroups element);

		public final AsyncResult schedule(
				final FieldGroups element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					FieldGroupsApplier.this.apply(element);
				}
			});
		}

		public final void execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	};
	public static abstract class FieldGroupsUpdater extends MulticastDelegate
	{
		public abstract void update(FieldGroups element);

		public final AsyncResult schedule(
				final FieldGroups element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					FieldGroupsUpdater.this.update(element);
				}
			});
		}

		public final void execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	};
	public static abstract class FieldGroupsCreator extends MulticastDelegate
	{
		public abstract FieldGroups create();

		public final AsyncResult schedule(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					FieldGroupsCreator.this.pushResult(create());
				}
			});
		}

		public final FieldGroups execute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (FieldGroups)peekResult();
		}
	};

}
