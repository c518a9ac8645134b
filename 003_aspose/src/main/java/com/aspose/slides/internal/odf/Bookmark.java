/*
 * Holds a bookmark element with a shape id and a bookmark name, read from the "spid" and "bmkName"
 * attributes; child elements are skipped, and writeTo always writes both attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class Bookmark extends ElementReader
{
	public Bookmark(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: shapeId = parseLong(value); return true;
					case 1: bookmarkName = value; return true;
					default: return false;
				}
			}
		});

		skipChildren(reader);
	}

	public Bookmark()
	{
	}


	/**
	 * Stays 0 when no "spid" attribute is read, and is still written as "spid" in that case.
	 */
	private long shapeId;
	/**
	 * Null until a "bmkName" attribute is read.
	 */
	private String bookmarkName;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("spid", NumberParser.formatLong(shapeId));
		writer.writeUriAttribute("bmkName", bookmarkName);
		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex
			(
			new String[]
					{
					"spid",
					"bmkName",
					});
}
