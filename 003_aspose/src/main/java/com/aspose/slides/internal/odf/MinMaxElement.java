/*
 * Keeps one axis orientation code, filled from the val attribute when read and set back to val on
 * write. Both constructors start from the default minMax, and any other attribute is refused.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The orientation of an axis scaling (c:orientation): maxMin 1 (reversed plot order) or minMax 2,
 * the default, which is not written.
 */
public class MinMaxElement extends ElementReader
{
	private static final com.aspose.slides.internal.openxml.NameIndex NAMES =
			new com.aspose.slides.internal.openxml.NameIndex(1, "maxMin", "minMax");

	private static final int MIN_MAX = 2;

	private int value;

	public MinMaxElement(XmlReader reader)
	{
		// Set before the attributes are read, so an element with no val keeps code 2.
		value = MIN_MAX;
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				if (!"val".equals(name))
					return false;
				// NAMES counts from 1, so "maxMin" gives 1 and "minMax" gives 2.
				value = NAMES.getIndex(text);
				return true;
			}
		});
		skipChildren(reader);
	}

	public MinMaxElement()
	{
		value = MIN_MAX;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Code 2 is left out, so reading val="minMax" writes the element back with no val.
		if (value != MIN_MAX)
			writer.writeUriAttribute("val", NAMES.getName(value));
		writer.writeEndElement();
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int code)
	{
		value = code;
	}
}
