package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A chart axis id, c:axId or c:crossAx: one unsigned 32-bit "val" attribute, kept in an int (the
 * same 32 bits) and written back unsigned.
 */
public class AxisId extends ElementReader
{
	private int value;

	private static final NameIndex NAMES = new NameIndex("val");

	public AxisId(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				switch (NAMES.indexOf(name))
				{
				case 0:
					value = (int)parseUnsignedInt(text);
					return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public AxisId()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// val is required, so it is always written, as 0 if never read or set.
		writer.writeUriAttribute("val", NumberParser.formatLong(value & 0xFFFFFFFFL));
		writer.writeEndElement();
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
