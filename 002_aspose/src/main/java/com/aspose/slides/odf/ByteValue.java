/*
 * Holds one signed byte taken from the "val" attribute of an XML element and written back the same
 * way. readElement reads the attributes first, then walks the children and skips each one, because
 * its lookup of child names has only a default branch. writeElement leaves "val" out when the
 * value equals defaultValue, so 0 comes back as 0 only if reset() ran before reading. The three
 * nested delegate types let a callback on a ByteValue, or the creation of one, be started with
 * schedule() through AsyncInvoker and ended with complete().
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class ByteValue extends ElementBase2
{
	private byte value;

	public static final byte defaultValue = 0;

	private static final StringSwitchMap attributeNames = new StringSwitchMap("val");

	@Override
	protected void readElement(XmlReader reader)
	{
		String parent = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after reader.skip(), which has already moved past the unknown subtree. The next loop
		// test then checks isEof instead of calling read(), so the node that skip() stopped on is
		// examined rather than passed over.
		boolean isUnknown = false;
		// node type 15: end element
		while ((isUnknown && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), parent)))
		{
			isUnknown = false;

			switch (reader.getNodeType())
			{
			case XmlNodeType.Element: // Element
				// The name map holds only "val" and there is no case for it. Every child element
				// is therefore skipped whole until the end tag that matches the opening element's
				// name.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					isUnknown = true;
					break;
				}
				break;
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
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
			case 0: value = NumberParser.toByte(reader.getValue()); break;
			default:
				continue;
			}
		}
		// Moves the reader from the last attribute back to the element node, so readElement's
		// isEmptyElement test and its child loop start from the element.
		reader.moveToElement();
	}

	public ByteValue(XmlReader reader)
	{
		super(reader);
	}

	public ByteValue()
	{
	}

	@Override
	protected void reset()
	{
		value = defaultValue;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// With value 5 the element gets val="5". With 0 it is written with no attributes, and
		// reading it back leaves whatever value was there before.
		if (value != defaultValue)
		{
			writer.writeAttributeString("val", NumberParser.formatByte(value));
		}

		writer.writeEndElement();
	}

	public byte getValue()
	{
		return value;
	}

	public void setValue(byte val)
	{
		value = val;
	}

	public static abstract class ByteValueWriter extends MulticastDelegate
	{
		public abstract void apply(ByteValue variable);

		public final AsyncResult schedule(final ByteValue element, final StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ByteValueWriter.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class ByteValueAssigner extends MulticastDelegate
	{
		public abstract void apply(ByteValue variable);

		public final AsyncResult schedule(final ByteValue element, final StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ByteValueAssigner.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class ByteValueSupplier extends MulticastDelegate
	{
		public abstract ByteValue create();

		public final AsyncResult schedule(final StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ByteValueSupplier.this.pushResult(ByteValueSupplier.this.create());
				}
			});
		}

		public final ByteValue complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (ByteValue)peekResult();
		}
	}
}
