package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Chart axis skip element (c:tickLblSkip, c:tickMarkSkip): how many categories lie between tick
 * labels or tick marks, in its required val attribute, which is always written.
 */
public class IntValElement3 extends ElementReader
{
	private static final NameIndex attributeNames = new NameIndex("val");

	private int value;

	public IntValElement3(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						value = (int) NumberParser.parseUInt32(text);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public IntValElement3()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("val", NumberParser.toString(value & 0xffffffffL));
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
