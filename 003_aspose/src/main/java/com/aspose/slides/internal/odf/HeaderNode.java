package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The element presentation:header, an ODF field that shows the slide header text. It has no
 * attributes and no children, so it is read by skipping its content and written back as an empty
 * element.
 */
public class HeaderNode extends ElementReader
{
	public HeaderNode(XmlReader reader)
	{
		skipChildren(reader);
	}

	public HeaderNode()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeEndElement();
	}
}
