/*
 * Maps an XML element to two longs, read from attributes n and np and written back in that order,
 * with every child element skipped whole. readElement reads the attributes first and returns early
 * for a self-closing tag. Otherwise it walks nodes until the end tag with the element's own name.
 * The nested abstract types adapt accept or produce to AsyncInvoker, and endInvoke must receive
 * the AsyncResult that beginInvoke returned.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConvert;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class PropertyMetadata extends ElementBase2
{
	private long numericId;
	private long numericPrecision;

	@Override
	protected void readElement(XmlReader reader)
	{
		// Saved before moving through the attributes; it is the end tag the loop waits for.
		String name = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// when set, the reader is already positioned and the next read is skipped
		boolean skipRead = false;
		// When skipRead is set, reader.skip() has already moved past the child, so read() is
		// bypassed and the current node is tested for as long as input remains.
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
					// No case matches any child name, so every child element is skipped and
					// skipRead is set.
					switch (attributeNames.indexOf(reader.getLocalName())) {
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

			// Only n and np are stored; other attribute names reach default and leave the fields
			// unchanged.
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 0:
					// The attribute text is parsed as a number, then converted to long by
					// TypeConverter.
					numericId = TypeConverter.toLong(XmlValueConvert.parseNumber(reader.getValue()), 11);
					break;
				case 1:
					numericPrecision = TypeConverter.toLong(XmlValueConvert.parseNumber(reader.getValue()), 11);
					break;
				default:
					break;
			}
		}
		// Moves the reader back from its last attribute to the element node so readElement can
		// test isEmptyElement.
		reader.moveToElement();
	}

	private static final StringSwitchMap attributeNames =
		new StringSwitchMap("n", "np");

	public PropertyMetadata(XmlReader reader)
	{
		super(reader);
	}

	public PropertyMetadata()
	{
	}

	/**
	 * Nothing is cleared here, so both numbers keep whatever they held.
	 */
	@Override
	protected void reset()
	{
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
	public void writeElement(String prefix, XmlWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);

		// Both attributes are always written, so an instance never read or set still writes n and
		// np from values of 0.
		writer.writeAttributeString("n", XmlValueConvert.formatNumber(numericId));
		writer.writeAttributeString("np", XmlValueConvert.formatNumber(numericPrecision));

		writer.writeEndElement();
	}

	public long getNumericId()
	{
		return numericId;
	}

	public void setNumericId(long value)
	{
		numericId = value;
	}

	public long getNumericPrecision()
	{
		return numericPrecision;
	}

	public void setNumericPrecision(long value)
	{
		numericPrecision = value;
	}

	public abstract static class PropertyVisitor extends MulticastDelegate
	{
		public abstract void accept(PropertyMetadata media);

		public final AsyncResult beginInvoke(final PropertyMetadata media, final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					PropertyVisitor.this.accept(media);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(PropertyVisitor.this, asyncResult);
		}
	}

	public abstract static class PropertyConsumer extends MulticastDelegate
	{
		public abstract void accept(PropertyMetadata media);

		public final AsyncResult beginInvoke(final PropertyMetadata media, final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					PropertyConsumer.this.accept(media);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(PropertyConsumer.this, asyncResult);
		}
	}

	public abstract static class PropertyProvider extends MulticastDelegate
	{
		public abstract PropertyMetadata produce();

		public final AsyncResult beginInvoke(final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					PropertyProvider.this.pushResult(PropertyProvider.this.produce());
				}
			});
		}

		public final PropertyMetadata endInvoke(AsyncResult asyncResult)
		{
			// Calls AsyncInvoker.endInvoke first, then returns the value that invoke pushed with
			// pushResult, read through peekResult.
			AsyncInvoker.endInvoke(PropertyProvider.this, asyncResult);
			return (PropertyMetadata)this.peekResult();
		}
	}
}
