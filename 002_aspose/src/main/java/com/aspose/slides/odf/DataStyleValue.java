/*
 * Holds an element that carries a typed value (number, date, time, boolean or string) along with a
 * name and a data-style name, read from an XmlReader and written back through an XmlWriter. reset
 * puts each typed field at its unset sentinel, and readAttributes overwrites the ones present in
 * the input. writeElement emits only the fields that differ from their sentinel, so the sentinels
 * decide which attributes appear. Text content is gathered while child elements are skipped. The
 * nested action classes run a callback on this element through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.globalization.CultureInfo;

import java.util.Date;

public class DataStyleValue extends com.aspose.slides.odf.ElementBase2
{
	/**
	 * Three states: reset stores -1 for unset, and readAttributes stores 1 for true or 0 for
	 * false.
	 */
	private byte fixed;
	private String name;
	private String styleName;
	/**
	 * NaN marks unset; reset stores it and writeElement tests for it.
	 */
	private double value;
	/**
	 * Compared with emptyDate when writing, so a date equal to emptyDate is treated as unset. The
	 * field is never reassigned; values reach it through copyTo.
	 */
	private com.aspose.slides.ms.System.DateTime dateHolder = new com.aspose.slides.ms.System.DateTime();
	/**
	 * Compared with emptyTime when writing, so a time equal to emptyTime is never written. Like
	 * dateHolder, it is filled through copyTo and never reassigned.
	 */
	private com.aspose.slides.ms.convert.Duration timeHolder = new com.aspose.slides.ms.convert.Duration();
	/**
	 * Same three states as fixed: -1 unset, 1 true, 0 false.
	 */
	private byte booleanValue;
	private String stringValue;
	private String text;

	/**
	 * These constants hold the same values as the literals used in reset and writeElement.
	 * unsetFlag and unsetByte are both -1.
	 */
	public static final byte unsetFlag = (byte)-1;
	public static final double notANumber = (0.0/0.0);
	public static final com.aspose.slides.ms.System.DateTime emptyDate = DateTime.MIN_VALUE.copy();
	public static final com.aspose.slides.ms.convert.Duration emptyTime = Duration.ZERO.copy();
	public static final byte unsetByte = (byte)-1;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames;

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean needNext = false;
		// After reader.skip() the reader already sits on the next node. needNext then
		// short-circuits the condition so that node is tested without another read().
		while ((needNext && !reader.isEof()) || reader.read())
		{
			// end of this element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementName))
			{
				break;
			}

			needNext = false;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch(attributeNames.indexOf(reader.getName()))
				{
					// No case is listed, so every child element lands here and is skipped.
					default:
						// child elements are not read
						reader.skip();
						needNext = true;
						continue;
				}
			}

			// text content
			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
			{
				// Text, whitespace and significant whitespace all feed text. For a body such as "a
				// <x/>b", the piece "a " is added, the child is skipped, then "b" is added.
				text = StringHelper.concat(text, reader.getValue());
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations show up as attributes to the reader and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			switch(attributeNames.indexOf(getAttributeName(reader)))
			{
				case 0: //text:fixed
					// The parsed boolean is stored as 1 or 0, so a present attribute always leaves
					// the unset state -1.
					fixed = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
				case 1: //text:name
					name = reader.getValue();
					break;
				case 2: //style:data-style-name
					styleName = reader.getValue();
					break;
				case 3: //office:value
					value = parseDouble(reader.getValue());
					break;
				case 4: //office:date-value
					// The parsed date is copied into the existing holder rather than replacing it.
					DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(dateHolder);
					break;
				case 5: //office:time-value
					parseDuration(reader.getValue()).copyTo(timeHolder);
					break;
				case 6: //office:boolean-value
					booleanValue = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
				case 7: //office:string-value
					stringValue = reader.getValue();
					break;
			}
		}

		// Puts the reader back on the element node, which readElement needs for isEmptyElement and
		// the reads that follow.
		reader.moveToElement();
	}

	public DataStyleValue(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public DataStyleValue()
	{
	}

	@Override
	protected void reset()
	{
		// Restores the sentinel of every typed field, so writeElement omits any attribute the
		// input did not set. name, styleName, stringValue and text are left alone.
		fixed = (byte)-1;
		value = (0.0/0.0);
		emptyDate.copyTo(dateHolder);
		emptyTime.copyTo(timeHolder);
		booleanValue = (byte)-1;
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
	public void writeElement(String namespace, com.aspose.slides.ms.System.Xml.XmlWriter writer, String localName)
	{
		writer.writeStartElement(namespace, localName, null);

		if (fixed != (byte)-1)
		{
			// Only 1 writes "true". Any other value except -1, such as 2 set through setFixed,
			// writes "false".
			writer.writeAttributeString("text:fixed", fixed == 1 ? "true" : "false");
		}

		// Written unconditionally; every attribute after it is optional.
		writer.writeAttributeString("text:name", name);

		if (styleName != null)
		{
			writer.writeAttributeString("style:data-style-name", styleName);
		}

		// isNaN is required because NaN never compares equal to itself, so comparing with
		// notANumber would never detect the unset state.
		if (!com.aspose.slides.ms.convert.DoubleHelper.isNaN(value))
		{
			writer.writeAttributeString("office:value", com.aspose.slides.ms.System.Xml.NumberParser.formatDouble(value));
		}


		if (DateTime.notEquals(dateHolder, emptyDate))
		{
			writer.writeAttributeString("office:date-value", com.aspose.slides.ms.System.Xml.NumberParser.formatDateTime(dateHolder.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}

		if (Duration.notEquals(timeHolder, emptyTime))
		{
			writer.writeAttributeString("office:time-value", formatDuration(timeHolder.copy()));
		}

		if (booleanValue != (byte)-1)
		{
			writer.writeAttributeString("office:boolean-value", booleanValue == 1 ? "true" : "false");
		}

		if (stringValue != null)
		{
			writer.writeAttributeString("office:string-value", stringValue);
		}

		if (text != null)
		{
			writer.writeString(text);
		}

		writer.writeEndElement();
	}

	static
	{
		// Positions in this list are the case numbers in readAttributes; reordering one without
		// the other swaps which field an attribute fills.
		attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
				"text:fixed", //0
				"text:name", //1
				"style:data-style-name", //2
				"office:value", //3
				"office:date-value", //4
				"office:time-value", //5
				"office:boolean-value", //6
				"office:string-value" //7
		);
	}

	public byte getFixed()
	{
		return fixed;
	}

	public void setFixed(byte value)
	{
		fixed = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public String getStyleName()
	{
		return styleName;
	}

	public void setStyleName(String value)
	{
		styleName = value;
	}

	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}

	/**
	 * Returns the held instance itself, so changes made to it change this element.
	 */
	com.aspose.slides.ms.System.DateTime getDateHolder()
	{
		return dateHolder;
	}

	/**
	 * Converts the held DateTime with DateTime.toDate; an element never given a date converts
	 * emptyDate.
	 */
	public Date getDateValue()
	{
		return DateTime.toDate(getDateHolder());
	}

	void setDateHolder(com.aspose.slides.ms.System.DateTime date)
	{
		date.copyTo(dateHolder);
	}

	/**
	 * Converts with DateTime.fromDate, then copies into the existing holder through setDateHolder.
	 */
	public void setDateValue(Date value)
	{
		setDateHolder(DateTime.fromDate(value));
	}

	com.aspose.slides.ms.convert.Duration getTimeHolder()
	{
		return timeHolder;
	}

	public double getTimeValue()
	{
		return Duration.toDouble(getTimeHolder());
	}

	void setTimeHolder(com.aspose.slides.ms.convert.Duration time)
	{
		time.copyTo(timeHolder);
	}

	public void setTimeValue(double value)
	{
		setTimeHolder(Duration.fromDouble(value));
	}

	public byte getBooleanValue()
	{
		return booleanValue;
	}

	/**
	 * Any byte is accepted: -1 omits the attribute on write, 1 writes "true", and every other
	 * value writes "false".
	 */
	public void setBooleanValue(byte value)
	{
		booleanValue = value;
	}

	public String getStringValue()
	{
		return stringValue;
	}

	public void setStringValue(String value)
	{
		stringValue = value;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}


	public static abstract class WriteAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{

		public abstract void apply(com.aspose.slides.odf.DataStyleValue style);

		/**
		 * Wraps apply(style) in an AsyncCall handed to AsyncInvoker.beginInvoke. The returned
		 * AsyncResult goes to await, which ends the invocation through endInvoke.
		 */
		public final AsyncResult schedule(com.aspose.slides.odf.DataStyleValue style, com.aspose.slides.ms.convert.StreamContext context, Object objectState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, objectState)
			{
				@Override
				public void invoke()
				{
					WriteAction.this.apply(style);
				}
			});
		}

		public final void await(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	public static abstract class ReadAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{

		public abstract void apply(com.aspose.slides.odf.DataStyleValue style);

		public final AsyncResult schedule(com.aspose.slides.odf.DataStyleValue style, com.aspose.slides.ms.convert.StreamContext context, Object objectState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, objectState)
			{
				@Override
				public void invoke()
				{
					ReadAction.this.apply(style);
				}
			});
		}

		public final void await(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	public static abstract class ResultAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{

		public abstract com.aspose.slides.odf.DataStyleValue compute();

		public final AsyncResult schedule(com.aspose.slides.ms.convert.StreamContext context, Object objectState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, objectState)
			{
				@Override
				public void invoke()
				{
					// Stores the computed element with pushResult for awaitResult to read back.
					ResultAction.this.pushResult(ResultAction.this.compute());
				}
			});
		}

		public final com.aspose.slides.odf.DataStyleValue awaitResult(AsyncResult state)
		{
			// endInvoke runs before peekResult, so the pushed element is read only after the
			// invocation ends. It is then cast back to this type.
			AsyncInvoker.endInvoke(this, state);
			return (com.aspose.slides.odf.DataStyleValue) peekResult();
		}
	}
}
