package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A chart element whose val is a small unsigned number with the default 2, such as the order of a
 * polynomial trendline or the period of a moving average one. The default is not written.
 */
public class TwoDefaultByteElement extends ElementReader
{
	private static final byte DEFAULT_VALUE = 2;

	private byte value;

	public TwoDefaultByteElement(XmlReader reader)
	{
		value = DEFAULT_VALUE;
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				if (!"val".equals(name))
					return false;
				value = (byte) NumberParser.parseInt32(text);
				return true;
			}
		});
		skipChildren(reader);
	}

	public TwoDefaultByteElement()
	{
		value = DEFAULT_VALUE;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (value != DEFAULT_VALUE)
			writer.writeUriAttribute("val", NumberParser.formatInt32(value & 0xFF));
		writer.writeEndElement();
	}

	public final byte getValue()
	{
		return value;
	}

	public final void setValue(byte code)
	{
		value = code;
	}
}
