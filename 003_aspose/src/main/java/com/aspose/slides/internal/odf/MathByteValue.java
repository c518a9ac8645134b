/*
 * Holds a single byte taken from an element's m:val attribute and writes it back as m:val. The
 * reading constructor parses the attribute with XmlValueConverter.parseByte and then passes over
 * any child content; writeTo formats the byte with XmlValueConverter.formatByte.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;

public class MathByteValue extends ElementReader
{
	public MathByteValue(XmlReader reader)
	{

		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String localName, String value)
			{
				int dispatchKey = attributeNames.indexOf(localName);
				switch (dispatchKey)
                {
					case 0:
						{
							MathByteValue.this.value = XmlValueConverter.parseByte(value);
							return true;
						}
				}
				return false;
            }

        });

		// Child content carries nothing for this element and is passed over rather than kept.
		skipChildren(reader);
	}

	public MathByteValue()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		writer.writeAttribute(prefix, localName, null);
		// m:val is written every time; if it was never read or set, the byte's default of 0 is
		// formatted.
		writer.writeUriAttribute("m:val", XmlValueConverter.formatByte(value));
		writer.writeEndElement();
	}

	public final byte getValue()
	{
		return value;
	}

	public final void setValue(byte value)
	{
		this.value = value;
	}

	private byte value;
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("m:val");
	}


}
