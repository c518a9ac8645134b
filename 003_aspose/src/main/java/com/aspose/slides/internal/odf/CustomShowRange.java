package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The custom show a slide show runs (p:custShow of the show properties): the id of that custom
 * show, always written.
 */
public class CustomShowRange extends ElementReader
{
	private long id;

	public CustomShowRange(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				if (!"id".equals(name))
					return false;
				id = parseUnsignedInt(value);
				return true;
			}
		});
		skipChildren(reader);
	}

	public CustomShowRange()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("id", NumberParser.formatUnsigned(id));
		writer.writeEndElement();
	}

	public final long getId()
	{
		return id;
	}

	public final void setId(long value)
	{
		id = value;
	}
}
