/*
 * Holds an element that pairs a formula with a typed result: a value-type code, number, currency,
 * date, time, boolean or string. Its attributes are read from an XmlReader and written back
 * through an XmlWriter. reset puts each typed field at its unset sentinel, readAttributes
 * overwrites the ones present, and writeElement emits only the fields that differ from their
 * sentinel. No text content is kept: the body loop only skips child elements and moves past every
 * other node. Nested action classes run a callback on this element through AsyncInvoker.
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

public class FormulaCellValue extends com.aspose.slides.odf.ElementBase2
{
	private String name;
	private String formula;
	/**
	 * 0 means unset. Other codes come from com.aspose.slides.internal.odf.ValueType.parse and are written out through
	 * com.aspose.slides.internal.odf.ValueType.format.
	 */
	private int valueType;
	private double value;
	private String currency;
	/**
	 * Compared with emptyDate when writing, so a date equal to emptyDate counts as unset. The
	 * field is never reassigned; values arrive through copyTo.
	 */
	private com.aspose.slides.ms.System.DateTime dateHolder = new com.aspose.slides.ms.System.DateTime();
	/**
	 * Compared with emptyTime when writing, so a time equal to emptyTime is never written.
	 */
	private com.aspose.slides.ms.convert.Duration timeHolder = new com.aspose.slides.ms.convert.Duration();
	/**
	 * Three states: -1 unset (from reset), 1 true and 0 false (from readAttributes).
	 */
	private byte booleanValue;
	private String stringValue;

	/**
	 * These constants match the literals used in reset and writeElement.
	 */
	public static final int unsetValueType = 0;
	public static final double notANumber = (0.0/0.0);
	public static final com.aspose.slides.ms.System.DateTime emptyDate = DateTime.MIN_VALUE.copy();
	public static final com.aspose.slides.ms.convert.Duration emptyTime = Duration.ZERO.copy();
	public static final byte unsetBoolean = (byte)-1;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames;

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);

		// An empty element has no end tag, so returning here keeps the loop from reading into the
		// following nodes.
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

			// Only elements are acted on. Text and other nodes are read past with no effect, so
			// the body adds nothing to this object.
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch(attributeNames.indexOf(reader.getName()))
				{

					// No case is listed, so every child element is skipped whole. This also keeps
					// a same-named child from ending the loop early.
					default:
						// child elements are not read
						reader.skip();
						needNext = true;
						continue;
				}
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
				case 0: //text:name
					name = reader.getValue();
					break;
				case 1: //text:formula
					formula = reader.getValue();
					break;
				case 2: //office:value-type
					// The string becomes an int code through ValueType.parse; 0 is the code
					// writeElement treats as unset.
					valueType = com.aspose.slides.internal.odf.ValueType.parse(reader.getValue());
					break;
				case 3: //office:value
					value = parseDouble(reader.getValue());
					break;
				case 4: //office:currency
					currency = reader.getValue();
					break;
				case 5: //office:date-value
					DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(dateHolder);
					break;
				case 6: //office:time-value
					parseDuration(reader.getValue()).copyTo(timeHolder);
					break;
				case 7: //office:boolean-value
					// The parsed boolean is stored as 1 or 0, so a present attribute always leaves
					// the unset state -1.
					booleanValue = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
					break;
				case 8: //office:string-value
					stringValue = reader.getValue();
					break;
			}
		}

		// Puts the reader back on the element node so readElement can test isEmptyElement and
		// continue reading from there.
		reader.moveToElement();
	}

	public FormulaCellValue(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public FormulaCellValue()
	{
	}

	@Override
	protected void reset()
	{
		// Restores the sentinel of each typed field so writeElement omits attributes the input did
		// not set. name, formula, currency and stringValue keep their values.
		valueType = 0;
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

		// Written unconditionally; every attribute after it is optional.
		writer.writeAttributeString("text:name", name);

		if (formula != null)
		{
			writer.writeAttributeString("text:formula", formula);
		}

		if (valueType != 0)
		{
			writer.writeAttributeString("office:value-type", com.aspose.slides.internal.odf.ValueType.format(valueType));
		}

		// isNaN is required because NaN never compares equal to itself, so an equality test
		// against notANumber could not find the unset state.
		if (!com.aspose.slides.ms.convert.DoubleHelper.isNaN(value))
		{
			writer.writeAttributeString("office:value", com.aspose.slides.ms.System.Xml.NumberParser.formatDouble(value));
		}

		if (currency != null)
		{
			writer.writeAttributeString("office:currency", currency);
		}

		if (DateTime.notEquals(dateHolder, emptyDate))
		{
			writer.writeAttributeString("office:date-value", com.aspose.slides.ms.System.Xml.NumberParser.formatDateTime(dateHolder.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}

		if (Duration.notEquals(timeHolder, emptyTime))
		{
			writer.writeAttributeString("office:time-value", formatDuration(timeHolder.copy()));
		}

		// Only 1 writes "true". Any other value except -1, such as 5 set through setBooleanValue,
		// writes "false".
		if (booleanValue != (byte)-1)
		{
			writer.writeAttributeString("office:boolean-value", booleanValue == 1 ? "true" : "false");
		}

		if (stringValue != null)
		{
			writer.writeAttributeString("office:string-value", stringValue);
		}

		writer.writeEndElement();
	}

	static
	{
		// Positions in this list are the case numbers in readAttributes, so both must be reordered
		// together.
		attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
				"text:name", //0
				"text:formula", //1
				"office:value-type", //2
				"office:value", //3
				"office:currency", //4
				"office:date-value", //5
				"office:time-value", //6
				"office:boolean-value", //7
				"office:string-value" //8
		);
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public String getFormula()
	{
		return formula;
	}

	public void setFormula(String value)
	{
		formula = value;
	}

	public int getValueType()
	{
		return valueType;
	}

	/**
	 * Any int is accepted; 0 omits office:value-type on write, and other codes go through
	 * ValueType.format.
	 */
	public void setValueType(int value)
	{
		valueType = value;
	}

	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}

	public String getCurrency()
	{
		return currency;
	}

	public void setCurrency(String value)
	{
		currency = value;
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


	public static abstract class WriteAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{

		public abstract void apply(com.aspose.slides.odf.FormulaCellValue style);

		/**
		 * Wraps apply(style) in an AsyncCall handed to AsyncInvoker.beginInvoke. The returned
		 * AsyncResult goes to await, which ends the invocation with endInvoke.
		 */
		public final AsyncResult schedule(com.aspose.slides.odf.FormulaCellValue style, com.aspose.slides.ms.convert.StreamContext context, Object objectState)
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

		public abstract void apply(com.aspose.slides.odf.FormulaCellValue style);

		public final AsyncResult schedule(com.aspose.slides.odf.FormulaCellValue style, com.aspose.slides.ms.convert.StreamContext context, Object objectState)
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

		public abstract com.aspose.slides.odf.FormulaCellValue compute();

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

		public final com.aspose.slides.odf.FormulaCellValue awaitResult(AsyncResult state)
		{
			// endInvoke runs before peekResult, so the pushed element is read only after the
			// invocation ends. It is then cast back to FormulaCellValue.
			AsyncInvoker.endInvoke(this, state);
			return (com.aspose.slides.odf.FormulaCellValue) peekResult();
		}
	}
}
