package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The element presentation:date-time, an ODF field that shows the slide date and time. It has no
 * attributes and no children, so it is read by skipping its content and written back as an empty
 * element.
 */
public class DateTimeNode extends ElementReader
{
	public DateTimeNode(XmlReader reader)
	{
		skipChildren(reader);
	}

	public DateTimeNode()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeEndElement();
	}
}
