package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The Office Math run style m:sty: its m:val (ST_Style) as a code, p 0 (plain), b 1 (bold),
 * i 2 (italic), bi 3 (bold italic); -1 when the attribute is absent, which is not written.
 */
public class StyleValue extends ElementReader
{
	private byte value;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("m:val");

	/**
	 * The order defines the codes.
	 */
	private static final NameIndex STYLE_NAMES = new NameIndex("p", "b", "i", "bi");

	public StyleValue(XmlReader reader)
	{
		value = -1;
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
				case 0:
					// An unknown style name gives -1, the same as an absent attribute.
					value = (byte)STYLE_NAMES.indexOf(text);
					return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public StyleValue()
	{
		value = -1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (value >= 0 && value < 4)
			writer.writeUriAttribute("m:val", STYLE_NAMES.getName(value));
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
}
