/*
 * Holds one byte from a "val" attribute and writes it back as an element. The reading constructor
 * parses the attribute and skips any children, and the no-argument constructor starts at zero, so
 * both share the zero default that writeTo treats as absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ByteValElement extends ElementReader
{
	private byte val;

	private static final NameIndex VAL_NAME = new NameIndex("val");

	public ByteValElement(XmlReader reader)
	{
		resetVal();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Only "val" is stored; any other attribute name returns false, declining that
				// attribute.
				switch (VAL_NAME.indexOf(name))
				{
					case 0:
						val = NumberParser.parseByte(value);
						break;
					default:
						return false;
				}

				return true;
			}
		});

		skipChildren(reader);
	}

	public ByteValElement()
	{
		resetVal();
	}

	private void resetVal()
	{
		this.val = (byte) 0;
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		// Zero is omitted, so an input of val="0" is written with no attribute and reads back as 0
		// through resetVal.
		if (this.val != (byte) 0)
			writer.writeUriAttribute("val", NumberParser.formatByte(this.val));
		writer.endElement();
	}

	public final byte getVal()
	{
		return val;
	}

	public final void setVal(byte value)
	{
		val = value;
	}
}
