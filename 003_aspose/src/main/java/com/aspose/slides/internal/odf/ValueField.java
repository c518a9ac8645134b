/*
 * Reads a field element that carries a typed value in its attributes plus its own text, and writes
 * it back. The reader constructor fills fields from the attributes through the name index. Unless
 * the element is empty, it then reads nodes up to the matching end tag, appending text and
 * whitespace to textContent and skipping each child element whole. Unset fields keep the markers
 * set by initFields (-1, NaN, the shared default date and time, null), and writeTo emits only
 * fields that differ from them, followed by the collected text.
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
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueField extends ElementReader
{
	/**
	 * fixedFlag and booleanValue hold -1 for unset and 1 for true, and writeTo writes "false" for
	 * any other value.
	 */
	private byte fixedFlag;
	private String name;
	private String dataStyleName;
	private double value;
	private DateTime dateValue = new DateTime(); 
	private Duration timeValue = new Duration(); 
	private byte booleanValue;
	private String stringValue;
	private String textContent;

	/**
	 * These are shared markers copied from DateTime.MIN_VALUE and Duration.ZERO in the static
	 * block, so a read value equal to one of them is not written back.
	 */
	public static final DateTime defaultDate;

	public static final Duration defaultTime;

	private static final NameIndex attributeNames = new NameIndex(
		"text:fixed",
		"text:name",
		"style:data-style-name",
		"office:value",
		"office:date-value",
		"office:time-value",
		"office:boolean-value",
		"office:string-value");

	public ValueField(XmlReader reader) 
	{
		initFields();
		String elementName;
		// This is set after reader.skip(), which already leaves the reader on the next node, so
		// the loop test checks that node instead of calling read() and passing over it.
		boolean skipped = false;

		readAttributes(reader, new AttributeHandler() {

			@Override
			public boolean handle(String aname, String value) 
			{
				switch (attributeNames.indexOf(aname)) 
				{
				case 0:
					{
						ValueField.this.fixedFlag = ElementReader.parseBoolean(value);
						return true;
					}
				case 1:
					{
						ValueField.this.name = value;
						return true;
					}
				case 2:
					{
						ValueField.this.dataStyleName = value;
						return true;
					}
				case 3:
					{
						ValueField.this.value = ElementReader.parseDouble(value);
						return true;
					}
				case 4:
					DateTime.parse(value, CultureInfo.getInvariantCulture(), 16).copyTo(dateValue);
					return true;
				case 5:
					ElementReader.parseIsoDuration(value).copyTo(timeValue);
					return true;
				case 6:
					{
						ValueField.this.booleanValue = ElementReader.parseBoolean(value);
						return true;
					}
				case 7:
					{
						ValueField.this.stringValue = value;
						return true;
					}
				}

				return false;
			};
		});

		// An empty element has no text or end tag to read, so textContent stays null and writeTo
		// writes no text.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Collect the text content up to the matching end element, skipping child elements.
		elementName = reader.getName();
		// The loop stops at the end tag with this element's name, or when read() returns false.
		// For example, for content a<b>x</b>c, "a" is appended, the child b is skipped along with
		// its "x", and then "c" is appended.
		while (
(skipped && !reader.isEof() || reader.read())
&& (reader.getNodeType() != XmlNodeType.EndElement
|| !StringExtensions.areEqual(reader.getName(), elementName)
)) 
		{
			skipped = false;
			if (reader.getNodeType() == XmlNodeType.Element) 
			{
				// The switch has only a default branch, so every child element is skipped whatever
				// its name.
				switch (attributeNames.indexOf(reader.getName())) 
				{
				default:
					reader.skip();
					skipped = true;
				}
			} 
			else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
			{
				textContent = StringExtensions.concat(textContent, reader.getValue());
			}
		}
	}

	public ValueField() 
	{
		initFields();
	}

	private void initFields()
	{
		this.fixedFlag = -1;
		this.value = Double.NaN;
		defaultDate.copyTo(this.dateValue);
		defaultTime.copyTo(this.timeValue);
		this.booleanValue = -1;
	}

	@Override
	public void writeTo(String localName, UriMappingXmlReader writer, String nsName) 
	{
		writer.writeAttribute(localName, nsName, null);

		if (fixedFlag != -1) 
		{
			writer.writeUriAttribute("text:fixed", (fixedFlag == 1 ? "true" : "false"));
		}

		writer.writeUriAttribute("text:name", name);

		if (dataStyleName != null) 
		{
			writer.writeUriAttribute("style:data-style-name", dataStyleName);
		}

		if (!FloatUtil.isNaN(value)) 
		{
			writer.writeUriAttribute("office:value", NumberParser.formatDouble(value));
		}

		if (DateTime.notEquals(this.dateValue, defaultDate)) 
		{
			writer.writeUriAttribute("office:date-value", NumberParser.formatDateTime(this.dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}

		if (Duration.notEquals( this.timeValue,  defaultTime)) 
		{
			writer.writeUriAttribute("office:time-value", formatIsoDuration(this.timeValue.copy()));
		}

		if (booleanValue != -1) 
		{
			writer.writeUriAttribute("office:boolean-value", (booleanValue == 1 ? "true" : "false"));
		}

		if (stringValue != null) 
		{
			writer.writeUriAttribute("office:string-value", stringValue);
		}

		if (textContent != null) 
		{
			writer.writeText(textContent);
		}

		writer.writeEndElement();
	}

	static 
	{
		defaultDate = DateTime.MIN_VALUE.copy();
		defaultTime = Duration.ZERO.copy();
	}

}
