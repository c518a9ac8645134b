/*
 * Holds one unsigned byte read from an element's val attribute. The value is 30 both when val is
 * absent and when the element is built empty. writeTo writes val only when the value differs from
 * 30.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:perspective of a 3-D chart view (CT_Perspective): the field of view as an unsigned byte
 * from 0 to 240; 30, the default, is not written.
 */
public class ThirtyDefaultByteElement extends ElementReader
{
	private static final int DEFAULT_VALUE = 30;

	private int value;

	public ThirtyDefaultByteElement(XmlReader reader)
	{
		value = DEFAULT_VALUE;
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				if (!"val".equals(name))
					return false;
				// Masking keeps the stored int within 0..255. For example, 300 becomes 44 and -1
				// becomes 255.
				value = NumberParser.parseInt32(text) & 0xFF;
				return true;
			}
		});
		skipChildren(reader);
	}

	public ThirtyDefaultByteElement()
	{
		value = DEFAULT_VALUE;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (value != DEFAULT_VALUE)
			writer.writeUriAttribute("val", NumberParser.formatInt32(value));
		writer.writeEndElement();
	}

	public final byte getValue()
	{
		// A stored 200 comes back as the byte -56, and setValue masks -56 back to 200, so the two
		// round-trip.
		return (byte) value;
	}

	public final void setValue(byte code)
	{
		value = code & 0xFF;
	}
}
