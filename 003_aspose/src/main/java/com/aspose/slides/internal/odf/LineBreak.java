package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The element text:line-break, a forced line break inside an ODF paragraph. It has no attributes
 * and no children, so it is read by skipping its content and written back as an empty element.
 */
public class LineBreak extends ElementReader
{
	public LineBreak(XmlReader reader)
	{
		skipChildren(reader);
	}

	public LineBreak()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeEndElement();
	}
}
