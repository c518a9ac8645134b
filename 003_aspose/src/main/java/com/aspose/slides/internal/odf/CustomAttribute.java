/*
 * Reads the three w:attr attributes into strings, discards any child content, and writes the
 * element back under the same attribute names; only the URI may be left out on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One attribute of a custom XML element (w:attr): its namespace URI (optional), name and value.
 */
public class CustomAttribute extends ElementReader
{
	private String uri;
	private String name;
	private String value;

	/**
	 * Positions 0 to 2 are the case labels of the attribute handler, so the order here must match
	 * them.
	 */
	private static final NameIndex attributeNames = new NameIndex("w:uri", "w:name", "w:val");

	public CustomAttribute(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String text)
			{
				switch (attributeNames.indexOf(attrName))
				{
					case 0: uri = text; return true;
					case 1: name = text; return true;
					case 2: value = text; return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public CustomAttribute()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (uri != null)
			writer.writeUriAttribute("w:uri", uri);
		// Name and value are written even when they were never read, so an instance from the empty
		// constructor passes null for both.
		writer.writeUriAttribute("w:name", name);
		writer.writeUriAttribute("w:val", value);
		writer.writeEndElement();
	}
}
