/*
 * Reads and writes a rule element with length, line count, distance and style-name attributes,
 * each kept in a field with a getter and setter. readAttributes fills the fields, then readElement
 * skips any child elements up to the element's end tag. reset sets defaults for length, lines and
 * distance, and writeElement writes only those that differ from their defaults, plus style-name
 * when it is set. Nested delegate types wrap a callback, handler and factory for asynchronous
 * calls through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.lang.AttributeIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class RuleStyle extends ElementBase2
{
	private String length;
	private long lines;
	private String distance;
	/**
	 * Has no default in reset; while null, writeElement leaves style:style-name out.
	 */
	private String styleName;

	/**
	 * Compared as plain strings when writing, so length 1 is omitted but 1.0 is written.
	 */
	public static final String DEFAULT_LENGTH = "1";
	public static final long DEFAULT_LINES = 1;
	public static final String DEFAULT_DISTANCE = "0cm";

	/**
	 * Positions 0 to 3 are the case numbers in readAttributes; the order must match.
	 */
	private static final AttributeIndex attributeNames = new AttributeIndex("style:length", "style:lines",
			"style:distance", "style:style-name");

	@Override
	protected void readElement(final XmlReader reader)
	{
		final String elmName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean processRead = false;

		// After skip() the reader is already on the next node, so that pass only checks for end of
		// input instead of calling hasNextNode and stepping past it.
		while ((processRead && !reader.isEof()) || reader.hasNextNode())
		{
			processRead = false;

			if (reader.getNodeType() == XmlNodeType.EndElement/*EndElement*/ && StringHelper.isEqual(reader.getName(), elmName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element/*Element*/)
			{
				// No case matches, so every child element is skipped with its content.
				switch (attributeNames.lookup(reader.getName()))
				{
					default:
						reader.skip();
						processRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			switch (attributeNames.lookup(getAttributeName(reader)))
			{
				case 0: // style:length
					length = reader.getAttributeValue();
					break;
				case 1: // style:lines
					// Parsed as a long and passed through TypeConverter.convert with 11 before
					// being stored.
					lines = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
					break;
				case 2: // style:distance
					distance = reader.getAttributeValue();
					break;
				case 3: // style:style-name
					styleName = reader.getAttributeValue();
					break;
			}
		}

		// Moves back from the attributes to the element so readElement's isEmptyElement test sees
		// the element itself.
		reader.moveToElement();
	}

	public RuleStyle(final XmlReader reader)
	{
		super(reader);
	}

	public RuleStyle()
	{
	}

	@Override
	protected void reset()
	{
		// After reset an element written without changes carries no length, lines or distance
		// attribute at all.
		this.length = DEFAULT_LENGTH;
		this.lines = DEFAULT_LINES;
		this.distance = DEFAULT_DISTANCE;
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
	public void writeElement(final String nsName, final XmlWriter writer, final String elmLocalName)
	{
		writer.writeStartElement(nsName, elmLocalName, null);

		if (!DEFAULT_LENGTH.equals(length))
			writer.writeAttribute("style:length", length);
		if (TypeConverter.convert(Long.valueOf(lines), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_LINES), 10))
			writer.writeAttribute("style:lines", NumberParser.formatLong(lines));
		if (!DEFAULT_DISTANCE.equals(distance))
			writer.writeAttribute("style:distance", distance);
		// Null is the unset state, since reset gives no default name.
		if (styleName != null)
			writer.writeAttribute("style:style-name", styleName);

		writer.writeEndElement();
	}

	public String getLength()
	{
		return length;
	}

	public void setLength(String value)
	{
		length = value;
	}

	public long getLines()
	{
		return lines;
	}

	public void setLines(long value)
	{
		lines = value;
	}

	public String getDistance()
	{
		return distance;
	}

	public void setDistance(String value)
	{
		distance = value;
	}

	public String getStyleName()
	{
		return styleName;
	}

	public void setStyleName(String value)
	{
		styleName = value;
	}

	public static abstract class RuleStyleCallback extends MulticastDelegate
	{
		/**
		 * Implemented by the receiver of a parsed or built RuleStyle; beginInvoke runs it through
		 * an AsyncCall that captures el.
		 */
		public abstract void invoke(RuleStyle el);

		public final AsyncResult beginInvoke(final RuleStyle el, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					RuleStyleCallback.this.invoke(el);
				}
			});

		}

		public final void endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
		}
	}

	public static abstract class RuleStyleHandler extends MulticastDelegate
	{
		public abstract void run(RuleStyle el);

		public final AsyncResult invokeAsync(final RuleStyle el, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					RuleStyleHandler.this.run(el);
				}
			});

		}

		public final void endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
		}
	}

	public static abstract class RuleStyleFactory extends MulticastDelegate
	{
		public abstract RuleStyle execute();

		public final AsyncResult beginInvoke(final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					// The result of execute is stored with pushResult, and endInvoke reads it back
					// with peekResult and casts it to RuleStyle.
					RuleStyleFactory.this.pushResult(RuleStyleFactory.this.execute());
				}
			});

		}

		public final RuleStyle endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
			return (RuleStyle) peekResult();
		}
	}
}
