/*
 * Holds one int read from an element's "val" attribute and writes it back in decimal through
 * NumberParser. No defaults are set, so a missing attribute leaves 0, and child elements are
 * passed over after the attributes are read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValue2 extends ElementReader
{
	private int value;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		writer.writeUriAttribute("val", NumberParser.intToString(value));

		writer.endElement();
	}

	public IntValue2()
	{
	}

	public IntValue2(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: // "val"
						// For example, val="42" stores 42, which writeTo emits again as "42".
						IntValue2.this.value = NumberParser.parseInt(value);
						return true;

				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public final int getValue()
	{
		return value;
	}
	public final void setValue(int value)
	{
		this.value = value;
	}

	private static final NameIndex attributeNames = new NameIndex(		"val"	);
}
