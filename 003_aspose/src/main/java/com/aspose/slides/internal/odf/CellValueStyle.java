/*
 * Holds a text field that carries a cell-style value: a name, formula, value type, numeric,
 * currency, date, time, boolean and string values, a display format and a data style name, plus
 * the element's text content. The reader constructor sets sentinel defaults, fills fields from
 * recognised prefixed attributes, then gathers text up to the closing tag while skipping child
 * elements. writeTo writes "text:name" unconditionally and every other attribute only when its
 * field differs from its sentinel, followed by the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class CellValueStyle extends ElementReader
{
	public CellValueStyle(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		init();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: CellValueStyle.this.name = value; return true;
					case 1: formula = value; return true;
					case 2: valueType = CellValueType.parse(value); return true;
					case 3: CellValueStyle.this.value = parseDouble(value); return true;
					case 4: currency = value; return true;
					// The parsed date is copied into the existing dateValue object, so the
					// instance created with the field is kept.
					case 5: DateTime.parse(value, CultureInfo.getInvariantCulture(), 16).copyTo(dateValue); return true;
					case 6: parseIsoDuration(value).copyTo(timeValue); return true;
					case 7: booleanValue = parseBoolean(value); return true;
					case 8: stringValue = value; return true;
					case 9: display = DisplayLevelFormat.parse(value); return true;
					case 10: dataStyleName = value; return true;
					default: return false;
				}
			}
		});

		// An empty element has no text, so content stays null and writeTo writes no text for it.
		if (reader.isEmptyElement())
			return;

		String elementName = reader.getLocalName();
		boolean ok = false;

		// Collects text up to the matching end tag; after a skipped child element
		// the reader already stands on the next node, so no further read is done.
		while (((ok && !reader.isEof()) || reader.read()) &&
				(reader.getNodeType() != XmlNodeType.EndElement ||
						!StringExtensions.areEqual(reader.getLocalName(), elementName)))
		{
			ok = false;

			switch (reader.getNodeType())
			{
			case XmlNodeType.Element:
				// The lookup has no cases, so any child element, whatever its name, is skipped.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{

					default: reader.skip(); ok = true; break;
				}

				break;

			case XmlNodeType.Text:
			case XmlNodeType.Whitespace:
			case XmlNodeType.SignificantWhitespace:
				// Text and whitespace nodes are joined in document order; for example "12"
				// followed by " %" gives "12 %".
				content = StringExtensions.concat(content, reader.getValue()); break;

			}
		}
	}

	public CellValueStyle()
	{
		init();
	}


	private String name;
	private String formula;
	private int valueType;
	private double value;
	private String currency;
	private DateTime dateValue = new DateTime();
	private Duration timeValue = new Duration();
	/**
	 * Three-state flag: -1 means unset, 1 writes "true" and any other value writes "false".
	 */
	private byte booleanValue;
	private String stringValue;
	private int display;
	private String dataStyleName;
	private String content;

	private void init()
	{
		valueType = 0;
		// NaN marks "no value"; writeTo tests it with FloatUtil.isNaN, because NaN never equals
		// itself.
		value = Double.NaN;
		minDate.copyTo(dateValue);
		zeroTimeSpan.copyTo(timeValue);
		booleanValue = -1;
		display = 0;
	}

	/**
	 * Sentinels for the unset date and time; fields are reset by copying from them and later
	 * compared against them with notEquals.
	 */
	public static final DateTime minDate = DateTime.MIN_VALUE.copy();
	public static final Duration zeroTimeSpan = Duration.ZERO.copy();


	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// Written on every call with no null check, unlike the optional attributes below.
		writer.writeUriAttribute("text:name", this.name);
		if (formula != null) writer.writeUriAttribute("text:formula", formula);
		if (valueType != 0)
			writer.writeUriAttribute("office:value-type", CellValueType.format(valueType));
		if (!FloatUtil.isNaN(value))
			writer.writeUriAttribute("office:value", NumberParser.formatDouble(value));
		if (currency != null) writer.writeUriAttribute("office:currency", currency);
		if (DateTime.notEquals(dateValue, minDate))
			writer.writeUriAttribute("office:date-value", NumberParser.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		if (Duration.notEquals(timeValue, zeroTimeSpan))
			writer.writeUriAttribute("office:time-value", formatIsoDuration(timeValue.copy()));
		if (booleanValue != -1)
			writer.writeUriAttribute("office:boolean-value", booleanValue == 1 ? "true" : "false");
		if (stringValue != null) writer.writeUriAttribute("office:string-value", stringValue);
		if (display != 0)
			writer.writeUriAttribute("text:display", DisplayLevelFormat.format(display));
		if (dataStyleName != null) writer.writeUriAttribute("style:data-style-name", dataStyleName);
		if (content != null) writer.writeText(content);
		writer.writeEndElement();
	}


	private static final NameIndex attributeNames = new NameIndex
			(
			new String[]
					{
					"text:name",
					"text:formula",
					"office:value-type",
					"office:value",
					"office:currency",
					"office:date-value",
					"office:time-value",
					"office:boolean-value",
					"office:string-value",
					"text:display",
					"style:data-style-name",
					});
}
