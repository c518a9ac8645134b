package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The element presentation:footer, an ODF field that shows the slide footer text. It has no
 * attributes and no children, so it is read by skipping its content and written back as an empty
 * element.
 */
public class FooterNode extends ElementReader
{
	public FooterNode(XmlReader reader)
	{
		skipChildren(reader);
	}

	public FooterNode()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeEndElement();
	}
}
