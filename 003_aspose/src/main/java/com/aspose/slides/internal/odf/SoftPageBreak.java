package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ODF text element text:soft-page-break, which marks where a page break fell when the document
 * was last laid out. It has no attributes and no children, so it is read by skipping its content
 * and written back as an empty element.
 */
public class SoftPageBreak extends ElementReader
{
	public SoftPageBreak(XmlReader reader)
	{
		skipChildren(reader);
	}

	public SoftPageBreak()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeEndElement();
	}
}
