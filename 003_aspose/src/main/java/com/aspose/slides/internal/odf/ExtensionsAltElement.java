package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Chart second pie size element (c:secondPieSize of an of-pie chart): the size of the second plot
 * as a percentage of the first, 75 when val is absent. A trailing percent sign is accepted on
 * reading; the value is written as a plain number and only when it is not 75.
 */
public class ExtensionsAltElement extends ElementReader
{
	/**
	 * The size of an element without val; it is not written.
	 */
	public static final int DEFAULT_VALUE = 75;

	private static final NameIndex attributeNames = new NameIndex("val");

	private int value;

	public ExtensionsAltElement(XmlReader reader)
	{
		value = DEFAULT_VALUE;
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						String number = text.trim();
						if (number.endsWith("%"))
							number = number.substring(0, number.length() - 1);
						value = NumberParser.toUInt16(number) & 0xffff;
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public ExtensionsAltElement()
	{
		value = DEFAULT_VALUE;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if ((value & 0xffff) != DEFAULT_VALUE)
			writer.writeUriAttribute("val", NumberParser.formatUInt16(value));
		writer.endElement();
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
