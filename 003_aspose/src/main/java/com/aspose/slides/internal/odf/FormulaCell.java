/*
 * Keeps the attributes of one formula cell element and writes them back. The reader constructor
 * feeds each attribute to a callback that picks a field by the name's position in attributeNames,
 * then skips the element's children, so only attributes are kept. Unset fields hold markers set by
 * initFields, and writeTo emits only fields that differ from those markers, so attributes absent
 * on reading stay absent on writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormulaCell extends ElementReader
{
	private String name;
	private String formula;
	private int valueType;
	private double value;
	private String currency;
	/**
	 * These are filled in place by copyTo, so the field initializers must create them before
	 * initFields copies the defaults into them.
	 */
	private DateTime dateValue = new DateTime(); 
	private Duration timeValue = new Duration(); 
	private byte booleanValue;
	private String stringValue;

	/**
	 * Marks that no date was read and is a copy of DateTime.MIN_VALUE, so a read date equal to it
	 * is not written back.
	 */
	public static final DateTime defaultDate;

	public static final Duration defaultTime;

	/**
	 * The order fixes the case numbers in the constructor's switch, and a name that matches no
	 * case makes the handler return false.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"text:name",
		"text:formula",
		"office:value-type",
		"office:value",
		"office:currency",
		"office:date-value",
		"office:time-value",
		"office:boolean-value",
		"office:string-value");

	public FormulaCell(XmlReader reader) 
	{
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String aname, String value) 
			{
				switch (attributeNames.indexOf(aname)) 
				{
				case 0:
					{
						FormulaCell.this.name = value;
						return true;
					}
				case 1:
					{
						FormulaCell.this.formula = value;
						return true;
					}
				case 2:
					{
						FormulaCell.this.valueType = CellValueType.parse(value);
						return true;
					}
				case 3:
					{
						FormulaCell.this.value = ElementReader.parseDouble(value);
						return true;
					}
				case 4:
					{
						FormulaCell.this.currency = value;
						return true;
					}
				case 5:
					DateTime.parse(value, CultureInfo.getInvariantCulture(), 16).copyTo(dateValue);
					return true;
				case 6:
					ElementReader.parseIsoDuration(value).copyTo(timeValue);
					return true;
				case 7:
					{
						FormulaCell.this.booleanValue = ElementReader.parseBoolean(value);
						return true;
					}
				case 8:
					{
						FormulaCell.this.stringValue = value;
						return true;
					}
				}
				return false;
			}
		});

		skipChildren(reader);
	}

	public FormulaCell() 
	{
		initFields();
	}

	/**
	 * Sets the unset markers: value type 0, a NaN value, the shared default date and time, and -1
	 * for the boolean.
	 */
	private void initFields()
	{
		this.valueType = 0;
		this.value = Double.NaN;
		defaultDate.copyTo(this.dateValue);
		defaultTime.copyTo(this.timeValue);
		this.booleanValue = -1;
	}

	@Override
	public void writeTo(String name, UriMappingXmlReader writer, String ns) 
	{
		writer.writeAttribute(name, ns, null);
		writer.writeUriAttribute("text:name", this.name);

		if (formula != null) 
		{
			writer.writeUriAttribute("text:formula", this.formula);
		}

		if (valueType != 0) {
			writer.writeUriAttribute("office:value-type", CellValueType.format(valueType));
		}

		if (!FloatUtil.isNaN(this.value)) 
		{
			writer.writeUriAttribute("office:value", NumberParser.formatDouble(value));
		}

		if (currency != null) {
			writer.writeUriAttribute("office:currency", currency);
		}

		if (DateTime.notEquals(this.dateValue, defaultDate))
		{
			writer.writeUriAttribute("office:date-value", NumberParser.formatDateTime(this.dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}

		if (Duration.notEquals(this.timeValue, defaultTime)) {
			writer.writeUriAttribute("office:time-value", formatIsoDuration(this.timeValue.copy()));
		}

		// A value of -1 means unset; 1 writes "true" and any other value writes "false".
		if (booleanValue != -1) 
		{
			writer.writeUriAttribute("office:boolean-value", (booleanValue == 1 ? "true" : "false"));
		}

		if (stringValue != null) 
		{
			writer.writeUriAttribute("office:string-value", stringValue);
		}

		writer.writeEndElement();
	}

	/**
	 * This runs at class load, before any instance exists, so initFields finds the defaults
	 * already set.
	 */
	static 
	{
		defaultDate = DateTime.MIN_VALUE.copy();
		defaultTime = Duration.ZERO.copy();
	}
}
