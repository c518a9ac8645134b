/*
 * Models one ODF spreadsheet cell: its address, formula, matrix span, typed value and text
 * paragraphs, read from attributes and p children and then written back. Each optional field
 * starts at a sentinel set in initDefaults. writeTo emits a field only when it no longer equals
 * that sentinel, so attributes absent on read stay absent on write. The reading constructor
 * handles attributes at NameIndex positions 0 to 11 and uses position 12 for p children. Each p
 * child is parsed into an OdfTextContainer and written back in order as text:p.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableCell extends ElementReader
{
	private String cellAddress;
	private boolean matrixCovered;
	private String formula;
	private long numberMatrixColumnsSpanned;
	private long numberMatrixRowsSpanned;
	private int valueType;
	private double value;
	private String currency;
	/**
	 * dateValue and timeValue are mutable instances that are filled by copyTo rather than
	 * replaced, so each cell holds its own objects.
	 */
	private DateTime dateValue = new DateTime();
	private Duration timeValue = new Duration();
	/**
	 * This is a tri-state flag: -1 means unset, 1 means true, and any other value is written as
	 * false.
	 */
	private byte booleanValue;
	private String stringValue;
	private List<OdfTextContainer> paragraphs;
	/**
	 * Copies of the minimum values serve as the unset markers for date and time. initDefaults
	 * copies them into the fields, so the fields do not share these statics.
	 */
	public static final DateTime minDateValue = DateTime.MIN_VALUE.copy();
	public static final Duration minTimeValue = Duration.MIN_VALUE.copy();
	private static final NameIndex attributeNames = new NameIndex("table:cell-address", "table:matrix-covered",
		"table:formula", "table:number-matrix-columns-spanned", "table:number-matrix-rows-spanned", "office:value-type",
		"office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value",
		"office:string-value", "p");

	public TableCell(XmlReader __reader)
	{
		initDefaults();
		readAttributes(__reader, new AttributeHandler(){
			@Override
			public boolean handle(String __name, String __value)
			{
				switch (attributeNames.indexOf(__name))
				{
					case 0: cellAddress = __value; return true;
					case 1: matrixCovered = NumberParser.parseBoolean(__value); return true;
					case 2: formula = __value; return true;
					case 3: numberMatrixColumnsSpanned = parseUnsignedInt(__value); return true;
					case 4: numberMatrixRowsSpanned = parseUnsignedInt(__value); return true;
					case 5: valueType = CellValueType.parse(__value); return true;
					case 6: value = parseDouble(__value); return true;
					case 7: currency = __value; return true;
					case 8:
						// Parsed values are copied into the existing field objects rather than
						// assigned.
						DateTime.parse(__value, CultureInfo.getInvariant(), 16).copyTo(dateValue); return true;
					case 9:
						parseIsoDuration(__value).copyTo(timeValue); return true;
					case 10: booleanValue = parseBoolean(__value); return true;
					case 11: stringValue = __value; return true;
					default: return false;
				}
			}
		});
		readChildren(__reader, new ChildHandler2(){
			@Override
			public boolean handle(XmlReader __attributeReader)
			{
				switch (attributeNames.indexOf(__reader.getLocalName()))
				{
					// The p child shares the attribute NameIndex at position 12. A p attribute is
					// not matched because the attribute switch stops at 11.
					case 12:
					{
						OdfTextContainer __paragraph;
						__paragraph = new OdfTextContainer(__reader);
						paragraphs.addItem(__paragraph);
						break;
					}
					default: return false;
				}
				return true;
			}
		});
	}

	public TableCell()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		matrixCovered = false;
		// 4294967295 marks an unset unsigned value
		numberMatrixColumnsSpanned = 4294967295L;
		numberMatrixRowsSpanned = 4294967295L;
		valueType = 0;
		// NaN marks that there is no numeric value, so an office:value that parses to NaN is also
		// omitted on write.
		value = Double.NaN;
		minDateValue.copyTo(dateValue);
		minTimeValue.copyTo(timeValue);
		booleanValue = -1;
		paragraphs = new List<OdfTextContainer>();
	}

	@Override
	public void writeTo(String localName, UriMappingXmlReader __writer, String namespaceUri)
	{
		__writer.writeAttribute(localName, namespaceUri, null);
		if (cellAddress != null)
		{
			__writer.writeUriAttribute("table:cell-address", cellAddress);
		}

		if (matrixCovered)
		{
			__writer.writeUriAttribute("table:matrix-covered", matrixCovered ? "true" : "false");
		}

		if (formula != null)
		{
			__writer.writeUriAttribute("table:formula", formula);
		}

		// Only the low 32 bits are compared. A span of exactly 4294967295 read from input is
		// therefore treated as unset and not written, while a span of 3 is written as 3.
		if ((numberMatrixColumnsSpanned & 0xFFFFFFFFl) != 4294967295L)
		{
			__writer.writeUriAttribute("table:number-matrix-columns-spanned", NumberParser.formatLong(numberMatrixColumnsSpanned));
		}

		if ((numberMatrixRowsSpanned & 0xFFFFFFFFl) != 4294967295L)
		{
			__writer.writeUriAttribute("table:number-matrix-rows-spanned", NumberParser.formatLong(numberMatrixRowsSpanned));
		}

		if (valueType != 0)
		{
			__writer.writeUriAttribute("office:value-type", CellValueType.format(valueType));
		}

		if (!FloatUtil.isNaN(value))
		{
			__writer.writeUriAttribute("office:value", NumberParser.formatDouble(value));
		}

		if (currency != null)
		{
			__writer.writeUriAttribute("office:currency", currency);
		}

		if (DateTime.notEquals(dateValue, minDateValue))
		{
			// A copy of the field is written with seven fractional-second digits and a zone
			// designator.
			__writer.writeUriAttribute("office:date-value", NumberParser.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}

		if (Duration.notEquals(timeValue, minTimeValue))
		{
			__writer.writeUriAttribute("office:time-value", formatIsoDuration(timeValue.copy()));
		}

		if (booleanValue != -1)
		{
			__writer.writeUriAttribute("office:boolean-value", (booleanValue == 1) ? "true" : "false");
		}

		if (stringValue != null)
		{
			__writer.writeUriAttribute("office:string-value", stringValue);
		}

		// Paragraphs follow all attributes and are written in the order they were read.
		Iterator __iterator = paragraphs.iterator();
		try
		{
			while (__iterator.hasNext())
			{
				((OdfTextContainer) __iterator.next()).writeTo("text", __writer, "p");
			}
		}
		finally
		{
			if (TypeCheck.isInstance(__iterator, IDisposable.class))
			{
				((IDisposable) __iterator).dispose();
			}
		}

		__writer.writeEndElement();
	}

}
