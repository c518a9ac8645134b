/*
 * Maps one XML element to three numbers: attributes n and np are parsed into longs, and p is
 * decoded by PositionCodec into an int. Any child element is skipped whole. readElement reads the
 * attributes first, then walks the children until the matching end tag, and writeElement emits the
 * same three attributes in the order n, np, p. The three nested abstract types wrap accept or
 * produce so AsyncInvoker can run them, and a caller pairs each beginInvoke with endInvoke on the
 * result it returned.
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

public class KpiMetadata extends ElementBase2
{
	private long numericId;
	private long numericPrecision;
	private int position;

	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is captured before the attributes are visited, because the loop below stops
		// only at an end tag with this same local name.
		String name = reader.getLocalName();
		readAttributes(reader);

		// readAttributes ends with moveToElement, so this check sees the element itself; a
		// self-closing tag has no end tag to wait for.
		if (reader.isEmptyElement())
		{
			return;
		}

		// when set, the reader is already positioned and the next read is skipped
		boolean skipRead = false;
		// If skip() left the reader at end of input, the isEof test hands over to read(), and the
		// loop ends once read() returns false.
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
					// No child name is handled; every child element is skipped whole and sets skipRead.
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

			// Any name other than n, np or p reaches the default branch and is ignored, so an
			// absent attribute leaves its field at its previous value.
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 0:
					// The attribute text is parsed as a number by XmlValueConvert, then converted
					// to long by TypeConverter.
					numericId = TypeConverter.toLong(XmlValueConvert.parseNumber(reader.getValue()), 11);
					break;
				case 1:
					numericPrecision = TypeConverter.toLong(XmlValueConvert.parseNumber(reader.getValue()), 11);
					break;
				case 2:
					position = PositionCodec.decode(reader.getValue());
					break;
				default:
					break;
			}
		}
		// Returns the reader from the attribute list to the element node, which the isEmptyElement
		// check and the child loop in readElement need.
		reader.moveToElement();
	}

	private static final StringSwitchMap attributeNames =
		new StringSwitchMap("n", "np", "p");

	public KpiMetadata(XmlReader reader)
	{
		super(reader);
	}

	public KpiMetadata()
	{
	}

	@Override
	protected void reset()
	{
		// Only position is cleared here; numericId and numericPrecision keep their values through
		// reset.
		position = 0;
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

		// All three attributes are always written, so an instance never read or set still writes
		// n, np and p from values of 0.
		writer.writeAttributeString("n", XmlValueConvert.formatNumber(numericId));
		writer.writeAttributeString("np", XmlValueConvert.formatNumber(numericPrecision));
		writer.writeAttributeString("p", PositionCodec.encode(position));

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

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int value)
	{
		position = value;
	}

	public abstract static class KpiVisitor extends MulticastDelegate
	{
		public abstract void accept(KpiMetadata media);

		/**
		 * Wraps accept(media) in an AsyncCall that AsyncInvoker runs; the returned AsyncResult is
		 * what endInvoke takes.
		 */
		public final AsyncResult beginInvoke(final KpiMetadata media, final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					KpiVisitor.this.accept(media);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(KpiVisitor.this, asyncResult);
		}
	}

	public abstract static class KpiConsumer extends MulticastDelegate
	{
		public abstract void accept(KpiMetadata media);

		public final AsyncResult beginInvoke(final KpiMetadata media, final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					KpiConsumer.this.accept(media);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(KpiConsumer.this, asyncResult);
		}
	}

	public abstract static class KpiProvider extends MulticastDelegate
	{
		public abstract KpiMetadata produce();

		public final AsyncResult beginInvoke(final StreamContext context, final Object callback)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
			{
				@Override
				public void invoke()
				{
					KpiProvider.this.pushResult(KpiProvider.this.produce());
				}
			});
		}

		public final KpiMetadata endInvoke(AsyncResult asyncResult)
		{
			// AsyncInvoker.endInvoke runs first, then peekResult returns the value that invoke
			// stored with pushResult, cast back to KpiMetadata.
			AsyncInvoker.endInvoke(KpiProvider.this, asyncResult);
			return (KpiMetadata)this.peekResult();
		}
	}
}
