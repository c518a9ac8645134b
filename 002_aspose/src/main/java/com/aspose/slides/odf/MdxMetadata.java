/*
 * Holds one numeric id, a flags value and at most one child item wrapped in a StyleAttribute under
 * its tag name. The item is one of FormattedText, SetMetadata, PropertyMetadata or KpiMetadata. A
 * single name map serves both passes: indices 0 to 3 are child element tags, and 4 and 5 are the
 * attributes n and f. An item enters either by parsing in readElement or through itemFactory,
 * which initCallbacks binds to createItem. writeElement then emits n, f and the item under the
 * ssml prefix, and the nested abstract types let AsyncInvoker run accept or produce.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConvert;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class MdxMetadata extends ElementBase2
{
	private long numericId;
	private int flags;

	private StyleAttribute item;
	private StyleAttribute.StyleAttributeSource itemFactory;

	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// when set, the reader is already positioned and the next read is skipped
		boolean skipRead = false;
		while (skipRead && !reader.isEof() || reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringExtensions.areEqual(reader.getLocalName(), name))
			{
				return;
			}
			skipRead = false;

			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
				{
					// Each recognized child replaces item, so with several children only the last
					// is kept. Unknown children, and children named n or f (indices 4 and 5), go
					// to default and are skipped.
					switch (elementNames.indexOf(reader.getLocalName())) {
						case 0:
						{
							// skipRead stays false on these branches, so the loop calls read()
							// once the child's constructor has returned.
							item = StyleAttribute.ofElement("t", new FormattedText(reader));
							break;
						}
						case 1:
						{
							item = StyleAttribute.ofElement("ms", new SetMetadata(reader));
							break;
						}
						case 2:
						{
							item = StyleAttribute.ofElement("p", new PropertyMetadata(reader));
							break;
						}
						case 3:
						{
							item = StyleAttribute.ofElement("k", new KpiMetadata(reader));
							break;
						}
						default:
							reader.skip();
							skipRead = true;
							break;
					}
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
			{
				continue;
			}

			// Attribute names t, ms, p or k have indices 0 to 3 and fall to default, so only n and
			// f are taken.
			switch (elementNames.indexOf(getAttributeName(reader))) {
				case 4:
					numericId = TypeConverter.toLong(XmlValueConvert.parseNumber(reader.getValue()), 11);
					break;
				case 5:
					// FlagsCodec turns the attribute text into the int flags, and writeElement
					// applies FlagsCodec.encode to write it back.
					flags = FlagsCodec.decode(reader.getValue());
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
	}

	private static final StringSwitchMap elementNames =
		new StringSwitchMap("t", "ms", "p", "k", "n", "f");

	public MdxMetadata(XmlReader reader)
	{
		super(reader);
	}

	public MdxMetadata()
	{
	}

	@Override
	protected void reset()
	{
		// Only flags is cleared; numericId and item are left as they are.
		flags = 0;
	}

	@Override
	protected void initCallbacks()
	{
		// The factory holds a reference to this instance, so every createStyle call fills this
		// element's single item slot.
		itemFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String id)
			{
				return createItem(id);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);

		writer.writeAttributeString("n", XmlValueConvert.formatNumber(numericId));
		writer.writeAttributeString("f", FlagsCodec.encode(flags));

		if (item != null)
		{
			// The item's stored name picks the cast. An item set through setItem under any name
			// other than t, ms, p or k matches no case and is not written.
			switch (elementNames.indexOf(item.getName())) {
				case 0:
					((FormattedText)item.readValue()).writeElement("ssml", writer, item.getName());
					break;
				// SetMetadata is written through writeXml and the other three through
				// writeElement, each with the item's name as the tag.
				case 1:
					((SetMetadata)item.readValue()).writeXml("ssml", writer, item.getName());
					break;
				case 2:
					((PropertyMetadata)item.readValue()).writeElement("ssml", writer, item.getName());
					break;
				case 3:
					((KpiMetadata)item.readValue()).writeElement("ssml", writer, item.getName());
					break;
				default:
					break;
			}
		}

		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getItemFactory()
	{
		return itemFactory;
	}

	private StyleAttribute createItem(String elementName)
	{
		// Once item holds a value, from reading, setItem or an earlier call, any further call
		// throws. readElement assigns item directly and does not pass through this check.
		if (item != null)
		{
			throw new SystemException("MDXMetadata already is initialized.");
		}

		// For example, createItem("k") stores and returns an item named k wrapping a fresh
		// KpiMetadata. A name such as "n" has an index but no case here, so it throws Wrong
		// element.
		switch (elementNames.indexOf(elementName)) {
			case 0:
				item = StyleAttribute.ofElement("t", new FormattedText());
				break;
			case 1:
				item = StyleAttribute.ofElement("ms", new SetMetadata());
				break;
			case 2:
				item = StyleAttribute.ofElement("p", new PropertyMetadata());
				break;
			case 3:
				item = StyleAttribute.ofElement("k", new KpiMetadata());
				break;
			default:
				throw new SystemException(StringExtensions.concat("Wrong element: ", elementName));
		}
		return item;
	}

	public long getNumericId()
	{
		return numericId;
	}

	public void setNumericId(long value)
	{
		numericId = value;
	}

	public int getFlags()
	{
		return flags;
	}

	public void setFlags(int value)
	{
		flags = value;
	}

	public StyleAttribute getItem()
	{
		return item;
	}

	public void setItem(StyleAttribute value)
	{
		item = value;
	}

	public abstract static class MdxVisitor extends MulticastDelegate
	{
		public abstract void accept(MdxMetadata media);

		public final AsyncResult beginInvoke(final MdxMetadata media, final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					MdxVisitor.this.accept(media);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(MdxVisitor.this, asyncResult);
		}
	}

	public abstract static class MdxConsumer extends MulticastDelegate
	{
		public abstract void accept(MdxMetadata media);

		public final AsyncResult beginInvoke(final MdxMetadata media, final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					MdxConsumer.this.accept(media);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(MdxConsumer.this, asyncResult);
		}
	}

	public abstract static class MdxProvider extends MulticastDelegate
	{
		public abstract MdxMetadata produce();

		public final AsyncResult beginInvoke(final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					// produce runs inside the async call, and its value is kept with pushResult
					// for endInvoke to read.
					MdxProvider.this.pushResult(MdxProvider.this.produce());
				}
			});
		}

		public final MdxMetadata endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(MdxProvider.this, asyncResult);
			return (MdxMetadata)this.peekResult();
		}
	}
}
