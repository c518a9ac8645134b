/*
 * Holds one byte that is read from and written back as the val attribute of an element. The
 * reading constructor parses val with NumberParser.parseByte, ignores all other attributes and
 * skips any children. writeTo reopens the element under the caller's prefix and name, writes val,
 * and closes it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ByteValue3 extends ElementReader 
{
	public ByteValue3(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler() 
		{
			@Override
			public boolean handle(String name, String value) 
			{
				switch (attrNames.indexOf(name))
				{
					case 0:
						ByteValue3.this.value = NumberParser.parseByte(value);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public ByteValue3()
	{
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("val", NumberParser.toString(value));
		writer.writeEndElement();
	}

	public final byte getValue()
	{
		return value;
	}

	public final void setValue(byte  value)
	{
		this.value = value;
	}


	/**
	 * Stays 0 when the reader finds no val attribute, and writeTo still writes it.
	 */
	private byte value;

	private final static NameIndex attrNames = new NameIndex("val");

}
