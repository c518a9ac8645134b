package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.StreamContext;

import java.util.Date;

/**
 * ODF table cell element with formula and value attributes and paragraph children.
 */

public class TableCell extends ElementBase2
{
	/**
	 * Wrapper for a callback that takes a TableCell; executeAsync runs execute through
	 * DelegateRunner, and waitFor ends the call.
	 */
	public abstract static class TableCellConsumer extends MulticastDelegate
	{
		public abstract void execute(TableCell tableCell);

		public final AsyncResult executeAsync(final TableCell tableCell, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					TableCellConsumer.this.execute(tableCell);
				}
			});
		}
		public final void waitFor(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	public abstract static class TableCellCallback extends MulticastDelegate
	{
		public abstract void execute(TableCell tableCell);

		public final AsyncResult executeAsync(final TableCell tableCell, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					TableCellCallback.this.execute(tableCell);
				}
			});
		}
		public final void waitFor(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	/**
	 * Wrapper for a callback that produces a TableCell; computeAsync stores the result with
	 * pushResult, and awaitResult returns it after endInvoke.
	 */
	public abstract static class TableCellSupplier extends MulticastDelegate
	{
		public abstract TableCell compute();
		
		public final AsyncResult computeAsync(StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					TableCellSupplier.this.pushResult(TableCellSupplier.this.compute());
				}
			});
		}
		public final TableCell awaitResult(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (TableCell)peekResult();
		}
	}

	private String cellAddress;

	private boolean matrixCovered;

	private String formula;

	private long numberMatrixColumnsSpanned;

	private long numberMatrixRowsSpanned;

	private int valueType;

	private double value;

	private String currency;

	private DateTime dateValueBuffer = new DateTime();

	private Duration timeValueBuffer = new Duration();

	private byte booleanValue;

	private String stringValue;

	private List<ParagraphElement> paragraphs;

	private ParagraphElement.ResultStep paragraphSupplier;

	private ParagraphElement.EndStep paragraphConsumer;

	/**
	 * Represents the default value for the <i>matrix-covered</i> property. The value of
	 * this member is <c>false</c>.
	 */
	public static final boolean DEFAULT_MATRIX_COVERED = false;

	/**
	 * Represents the unset value for the <i>number-matrix-columns-spanned</i> property. The
	 * value of this member is 4294967295.
	 */
	public static final long UNSET_COLUMNS = 4294967295L;

	/**
	 * Represents the unset value for the <i>number-matrix-rows-spanned</i> property. The value
	 * of this member is 4294967295.
	 */
	public static final long UNSET_ROWS = 4294967295L;

	/**
	 * Represents the default value for the <i>value-type</i> property. The value of this member is 0.
	 */
	public static final int DEFAULT_VALUE_TYPE = 0;

	/**
	 * Represents the unset value for the <i>value</i> property. The value of this member is
	 * <see cref="F:System.Double.NaN" />.
	 */
	public static final double UNSET_VALUE = (0.0 / 0.0);

	/**
	 * Represents the unset value for the <i>date-value</i> property.
	 */
	public static final DateTime DEFAULT_DATE = DateTime.EMPTY.copy();

	/**
	 * Represents the unset value for the <i>time-value</i> property.
	 */
	public static final Duration DEFAULT_TIME = Duration.ZERO.copy();

	/**
	 * Represents the unset value for the <i>boolean-value</i> property. The value of this member is
	 * -1.
	 */
	public static final byte UNSET_BOOLEAN = -1;

	/**
	 * Entry 0, "p", is the name of the paragraph child element and not an attribute.
	 * parseAttributes has no case 0, so an attribute named "p" is ignored. The other positions are
	 * the attribute case numbers.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
		"p",
		"table:cell-address",
		"table:matrix-covered",
		"table:formula",
		"table:number-matrix-columns-spanned",
		"table:number-matrix-rows-spanned",
		"office:value-type",
		"office:value",
		"office:currency",
		"office:date-value",
		"office:time-value",
		"office:boolean-value",
		"office:string-value"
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
		while ((read && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), text)))
		{
			read = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// The ParagraphElement constructor reads the paragraph from the reader.
						// read stays false, so the next pass advances past it.
						ParagraphElement paragraphElement = new ParagraphElement(reader);
						// paragraphs must already be created by initialize before any paragraph is
						// added.
						paragraphs.addItem(paragraphElement);
						continue;
					}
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
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			int num = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
			switch (num)
			{
				case 1:
					cellAddress = reader.getValue();
					break;
				case 2:
					matrixCovered = NumberParser.toBoolean(reader.getValue());
					break;
				case 3:
					formula = reader.getValue();
					break;
				case 4:
					// The value is parsed as unsigned 32-bit. 4294967295 (2^32 - 1) is also the
					// unset marker, so an explicit attribute with that value is left out on write.
					numberMatrixColumnsSpanned = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 5:
					numberMatrixRowsSpanned = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 6:
					valueType = com.aspose.slides.internal.odf.ValueType.parse(reader.getValue());
					break;
				case 7:
					// NaN means unset, so a parsed NaN value is not written back.
					value = parseDouble(reader.getValue());
					break;
				case 8:
					currency = reader.getValue();
					break;
				case 9:
					// Parsed with the invariant culture, so the result does not depend on the
					// current locale.
					DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(dateValueBuffer);
					break;
				case 10:
					parseDuration(reader.getValue()).copyTo(timeValueBuffer);
					break;
				case 11:
					// The field has three states: -1 unset, 0 false and 1 true.
					booleanValue = (NumberParser.toBoolean(reader.getValue()) ? ((byte)1) : ((byte)0));
					break;
				case 12:
					stringValue = reader.getValue();
					break;
			}
		}
		reader.moveToElement();
	}

	public TableCell(XmlReader reader)
	{
		super(reader);
	}

	public TableCell()
	{
	}

	@Override
	protected void reset()
	{
		matrixCovered = false;
		// These values must match UNSET_COLUMNS, UNSET_ROWS, DEFAULT_VALUE_TYPE, UNSET_VALUE and
		// UNSET_BOOLEAN, because writeContent leaves out any attribute that still equals them.
		numberMatrixColumnsSpanned = 4294967295L;
		numberMatrixRowsSpanned = 4294967295L;
		valueType = 0;
		// 0.0 / 0.0 evaluates to NaN.
		value = (0.0 / 0.0);
		// The static defaults are copied into per-instance buffers, so changing a buffer never
		// changes DEFAULT_DATE or DEFAULT_TIME.
		DEFAULT_DATE.copyTo(dateValueBuffer);
		DEFAULT_TIME.copyTo(timeValueBuffer);
		booleanValue = -1;
		paragraphs = new List<ParagraphElement>();
	}

	@Override
	protected void initCallbacks()
	{
		// Both handlers are null until onStart runs, and the getters below return them as they
		// are.
		paragraphSupplier = new ParagraphElement.ResultStep()
		{
			@Override public ParagraphElement compute()
			{
				// createParagraph already adds the new paragraph to the list. Passing the same
				// paragraph to the consumer as well adds it a second time, because addParagraph
				// does not check for duplicates.
				return TableCell.this.createParagraph();
			}
		};
		paragraphConsumer = new ParagraphElement.EndStep()
		{
			@Override public void apply(ParagraphElement p)
			{
				TableCell.this.addParagraph(p);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String localName, XmlWriter writer, String prefix)
	{
		writer.writeStartElement(localName, prefix, null);
		if (cellAddress != null)
		{
			writer.writeAttributeString("table:cell-address", cellAddress);
		}
		if (matrixCovered)
		{
			// Inside this branch the value is always true, so only "true" is written; false is the
			// default and is left out.
			writer.writeAttributeString("table:matrix-covered", matrixCovered ? "true" : "false");
		}
		if (formula != null)
		{
			writer.writeAttributeString("table:formula", formula);
		}
		if (TypeConverter.toLong(numberMatrixColumnsSpanned, 10) != TypeConverter.toLong(4294967295L, 10))
		{
			writer.writeAttributeString("table:number-matrix-columns-spanned", NumberParser.formatUInt32(numberMatrixColumnsSpanned));
		}
		if (TypeConverter.toLong(numberMatrixRowsSpanned, 10) != TypeConverter.toLong(4294967295L, 10))
		{
			writer.writeAttributeString("table:number-matrix-rows-spanned", NumberParser.formatUInt32(numberMatrixRowsSpanned));
		}
		if (valueType != 0)
		{
			writer.writeAttributeString("office:value-type", com.aspose.slides.internal.odf.ValueType.format(valueType));
		}
		// isNaN is needed here because NaN is not equal to itself, so a plain comparison with
		// UNSET_VALUE would never match.
		if (!DoubleHelper.isNaN(value))
		{
			writer.writeAttributeString("office:value", NumberParser.formatDouble(value));
		}
		if (currency != null)
		{
			writer.writeAttributeString("office:currency", currency);
		}
		if (DateTime.notEquals(dateValueBuffer, DEFAULT_DATE))
		{
			writer.writeAttributeString("office:date-value",
				NumberParser.formatDateTime(getDateValueBuffer().copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}
		if (Duration.notEquals(timeValueBuffer, DEFAULT_TIME))
		{
			writer.writeAttributeString("office:time-value", formatDuration(timeValueBuffer.copy()));
		}
		if (booleanValue != -1)
		{
			// Any value other than -1 and 1 is written as "false"; for example, 2 gives "false".
			writer.writeAttributeString("office:boolean-value", booleanValue == 1 ? "true" : "false");
		}
		if (stringValue != null)
		{
			writer.writeAttributeString("office:string-value", stringValue);
		}
		// Paragraphs are written only after every attribute, because attributes cannot follow
		// child content in the writer. Each one is written as a "p" element under the "text"
		// prefix.
		for (ParagraphElement it : paragraphs)
		{
			it.writeElement("text", writer, "p");
		}
		writer.writeEndElement();
	}

	/**
	 * Feed property to these handlers to add nested children.
	 */
	public ParagraphElement.ResultStep getParagraphsSupplier()
	{
		return paragraphSupplier;
	}

	/**
	 * Feed property to these handlers to add nested children.
	 */
	public ParagraphElement.EndStep getParagraphsConsumer()
	{
		return paragraphConsumer;
	}

	private ParagraphElement createParagraph()
	{
		ParagraphElement paragraphElement = new ParagraphElement();
		paragraphs.addItem(paragraphElement);
		return paragraphElement;
	}

	private void addParagraph(ParagraphElement value)
	{
		paragraphs.addItem(value);
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public String getCellAddress()
	{
		return cellAddress;
	}

	public void setCellAddress(String value)
	{
		cellAddress = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public boolean isMatrixCovered()
	{
		return matrixCovered;
	}

	public void setMatrixCovered(boolean value)
	{
		matrixCovered = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public String getFormula()
	{
		return formula;
	}

	public void setFormula(String value)
	{
		formula = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public long getNumberMatrixColumnsSpanned()
	{
		return numberMatrixColumnsSpanned;
	}

	public void setNumberMatrixColumnsSpanned(long value)
	{
		numberMatrixColumnsSpanned = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public long getNumberMatrixRowsSpanned()
	{
		return numberMatrixRowsSpanned;
	}

	public void setNumberMatrixRowsSpanned(long value)
	{
		numberMatrixRowsSpanned = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public int getValueType()
	{
		return valueType;
	}

	public void setValueType(int value)
	{
		valueType = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public String getCurrency()
	{
		return currency;
	}

	public void setCurrency(String value)
	{
		currency = value;
	}

	/**
	 * Returns the live buffer, so changing the returned instance changes this element.
	 */
	DateTime getDateValueBuffer()
	{
		return dateValueBuffer;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public Date getDateValue()
	{
		return DateTime.toDate(getDateValueBuffer());
	}

	void setDateValueBuffer(DateTime value)
	{
		value.copyTo(dateValueBuffer);
	}

	public void setDateValue(Date value)
	{
		setDateValueBuffer(DateTime.fromDate(value));
	}

	Duration getTimeValueBuffer()
	{
		return timeValueBuffer;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public double getTimeValue()
	{
		return Duration.toDouble(getTimeValueBuffer());
	}

	void setTimeValueBuffer(Duration value)
	{
		value.copyTo(timeValueBuffer);
	}

	public void setTimeValue(double value)
	{
		setTimeValueBuffer(Duration.fromDouble(value));
	}

	/**
	 * Returns or sets a value of the attribute. The valid values are 0 and 1. The -1 value means the attribute is not specified.
	 */
	public byte getBooleanValue()
	{
		return booleanValue;
	}

	public void setBooleanValue(byte value)
	{
		booleanValue = value;
	}

	/**
	 * Returns or sets a value of the attribute.
	 */
	public String getStringValue()
	{
		return stringValue;
	}

	public void setStringValue(String value)
	{
		stringValue = value;
	}

	/**
	 * Returns a copy of internally used <see cref="T:System.Collections.Generic.IList`1" /> instance that holds children of this element.
	 *
	 * @return A new array copy of internally used <see cref="T:System.Collections.Generic.IList`1" /> instance that holds children of this element.
	 */
	public ParagraphElement[] getParagraphs()
	{
		// The returned array is a new array, so changing the array does not change the element's
		// list.
		return paragraphs.toArray(new ParagraphElement[0]);
	}
}
