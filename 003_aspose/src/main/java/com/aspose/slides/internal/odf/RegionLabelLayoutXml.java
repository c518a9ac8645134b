/*
 * Reads the val attribute of a map chart region label layout element into a numeric code, and
 * writes it back as an element that carries only that attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * How the region labels of a map chart are laid out (cx:regionLabelLayout): none 0, bestFitOnly 1
 * or showAll 2. val is always written.
 */
public class RegionLabelLayoutXml extends ElementReader
{
	private static final com.aspose.slides.internal.openxml.NameIndex NAMES =
			new com.aspose.slides.internal.openxml.NameIndex("none", "bestFitOnly", "showAll");

	private int value;

	public RegionLabelLayoutXml(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				if (!"val".equals(name))
					return false;
				// The code is the position of the text in NAMES, so "showAll" gives 2.
				value = NAMES.getIndex(text);
				return true;
			}
		});
		// Any child content is passed over and not kept.
		skipChildren(reader);
	}

	public RegionLabelLayoutXml()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// A value that was never read or set stays 0 and is written as "none".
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
