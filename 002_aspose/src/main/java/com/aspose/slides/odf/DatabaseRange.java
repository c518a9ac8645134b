/*
 * Maps a database range element to its name, spanned cells, link, filter and refresh-delay fields,
 * and writes them back. readElement passes the attributes to parseAttributes, which converts each
 * value by the position of its qualified name in ATTRIBUTE_NAMES, then skips every child element.
 * The refresh delay lives in one Duration buffer that is written into with copyTo and never
 * replaced. The public refresh-delay accessors convert between that buffer and a double. reset
 * sets the defaults that writeElement uses to leave out xlink:type and xlink:actuate.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

/**
 * ODF element holding the name, spanned cells, link, filter and refresh-delay attributes of a
 * database range.
 */
public class DatabaseRange extends ElementBase2
{
	/**
	 * executeAsync hands execute to AsyncInvoker with the caller's stream context and state, and
	 * waitFor ends the call through endInvoke.
	 */
	public abstract static class DatabaseRangeConsumer extends MulticastDelegate
	{
		public abstract void execute(DatabaseRange databaseRange);

		public final AsyncResult executeAsync(final DatabaseRange databaseRange, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					DatabaseRangeConsumer.this.execute(databaseRange);
				}
			});
		}
		public final void waitFor(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	public abstract static class DatabaseRangeCallback extends MulticastDelegate
	{
		public abstract void execute(DatabaseRange databaseRange);

		public final AsyncResult executeAsync(final DatabaseRange databaseRange, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					DatabaseRangeCallback.this.execute(databaseRange);
				}
			});
		}
		public final void waitFor(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	/**
	 * computeAsync stores compute's result with pushResult during the call, and awaitResult calls
	 * endInvoke first, then casts what peekResult returns.
	 */
	public abstract static class DatabaseRangeSupplier extends MulticastDelegate
	{
		public abstract DatabaseRange compute();

		public final AsyncResult computeAsync(StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					DatabaseRangeSupplier.this.pushResult(DatabaseRangeSupplier.this.compute());
				}
			});
		}
		public final DatabaseRange awaitResult(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (DatabaseRange)peekResult();
		}
	}

	private String name;

	private long lastColumnSpanned;

	private long lastRowSpanned;

	private int type;

	private int actuate;

	private String href;

	private String filterName;

	private String filterOptions;

	/**
	 * Created once and then filled by copyTo, so every reference returned by getRefreshDelayBuffer
	 * keeps seeing the current delay.
	 */
	private Duration refreshDelayBuffer = new Duration();

	/**
	 * Represents the <i>Simple</i> enum value for the <i>type</i> property.
	 */
	public static final int SIMPLE_TYPE = LinkTypeConverter.parse("simple");

	/**
	 * Represents the default value for the <i>actuate</i> property. The value of this member is 0.
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The positions here are the case numbers in parseAttributes: 1 and 2 are the spans, 3 and 4
	 * the xlink codes, and 8 the refresh delay.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
		"table:name",
		"table:last-column-spanned",
		"table:last-row-spanned",
		"xlink:type",
		"xlink:actuate",
		"xlink:href",
		"table:filter-name",
		"table:filter-options",
		"table:refresh-delay"
	);

	@Override
	protected void readElement(XmlReader reader)
	{
		String text = reader.getLocalName();
		this.parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set when an unmatched child element was met.
		boolean read = false;
		// After skip the reader already stands on the next node, so read() is called only when
		// read is false or the input has ended; the loop stops at the end tag named like this
		// element.
		while ((read && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), text)))
		{
			read = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						read = true;
						continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are passed over so they never reach the switch.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			int num = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
			switch (num)
			{
				case 0:
					name = reader.getValue();
					break;
				case 1:
					// The text is parsed as an unsigned 32-bit number and kept in a long;
					// writeElement writes it back with formatUInt32.
					lastColumnSpanned = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 2:
					lastRowSpanned = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 3:
					// Text is stored as an int code; writeElement turns it back with
					// LinkTypeConverter.format, as it does actuate with ActuateCodec.format.
					type = LinkTypeConverter.parse(reader.getValue());
					break;
				case 4:
					actuate = ActuateCodec.parse(reader.getValue());
					break;
				case 5:
					href = reader.getValue();
					break;
				case 6:
					filterName = reader.getValue();
					break;
				case 7:
					filterOptions = reader.getValue();
					break;
				case 8:
					// Copied into the existing buffer rather than replacing it, so the buffer
					// object stays the same.
					parseDuration(reader.getValue()).copyTo(refreshDelayBuffer);
					break;
			}
		}
		// Puts the reader back on the element so readElement's isEmptyElement check refers to the
		// element and not to an attribute.
		reader.moveToElement();
	}

	public DatabaseRange(XmlReader reader)
	{
		super(reader);
	}

	public DatabaseRange()
	{
	}

	/**
	 * name, href, the filter strings and the spans are not assigned here.
	 */
	@Override
	protected void reset()
	{
		type = SIMPLE_TYPE;
		actuate = 0;
		Duration.ZERO.copyTo(refreshDelayBuffer);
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
	public void writeElement(String localName, XmlWriter writer, String prefix)
	{
		writer.writeStartElement(localName, prefix, null);
		writer.writeAttributeString("table:name", name);
		writer.writeAttributeString("table:last-column-spanned", NumberParser.formatUInt32(lastColumnSpanned));
		writer.writeAttributeString("table:last-row-spanned", NumberParser.formatUInt32(lastRowSpanned));
		// type and actuate are left out when they equal the values reset assigns, so they read
		// back to the same defaults.
		if (type != SIMPLE_TYPE)
		{
			writer.writeAttributeString("xlink:type", LinkTypeConverter.format(type));
		}
		if (actuate != 0)
		{
			writer.writeAttributeString("xlink:actuate", ActuateCodec.format(actuate));
		}
		writer.writeAttributeString("xlink:href", href);
		// The filter attributes are written only when set; name, the spans, href and refresh-delay
		// are written on every call.
		if (filterName != null)
		{
			writer.writeAttributeString("table:filter-name", filterName);
		}
		if (filterOptions != null)
		{
			writer.writeAttributeString("table:filter-options", filterOptions);
		}
		// A copy is formatted, so formatDuration cannot change the stored buffer.
		writer.writeAttributeString("table:refresh-delay", formatDuration(refreshDelayBuffer.copy()));
		writer.writeEndElement();
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public long getLastColumnSpanned()
	{
		return lastColumnSpanned;
	}

	public void setLastColumnSpanned(long value)
	{
		lastColumnSpanned = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public long getLastRowSpanned()
	{
		return lastRowSpanned;
	}

	public void setLastRowSpanned(long value)
	{
		lastRowSpanned = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public int getType()
	{
		return type;
	}

	public void setType(int value)
	{
		type = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public int getActuate()
	{
		return actuate;
	}

	public void setActuate(int value)
	{
		actuate = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public String getHref()
	{
		return href;
	}

	public void setHref(String value)
	{
		href = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public String getFilterName()
	{
		return filterName;
	}

	public void setFilterName(String value)
	{
		filterName = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public String getFilterOptions()
	{
		return filterOptions;
	}

	public void setFilterOptions(String value)
	{
		filterOptions = value;
	}

	/**
	 * Returns the live buffer, not a copy, so any change through it changes this element.
	 */
	Duration getRefreshDelayBuffer()
	{
		return refreshDelayBuffer;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public double getRefreshDelay()
	{
		return Duration.toDouble(getRefreshDelayBuffer());
	}

	void setRefreshDelayBuffer(Duration value)
	{
		// Copies into the buffer, so a later change to value does not reach this element.
		value.copyTo(refreshDelayBuffer);
	}

	public void setRefreshDelay(double value)
	{
		setRefreshDelayBuffer(Duration.fromDouble(value));
	}
}
