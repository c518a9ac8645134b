package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A WordprocessingML run mark with no content of its own, such as w:noBreakHyphen, w:softHyphen,
 * w:dayShort or w:lastRenderedPageBreak: no attributes and no children, so it is read by skipping
 * its content and written back as an empty element under the prefix and name its parent gives.
 * Other empty markers (DocMarker, UnknownAnchor) extend it.
 */
public class EmptyMarkElement extends ElementReader
{
	public EmptyMarkElement(XmlReader reader)
	{
		skipChildren(reader);
	}

	public EmptyMarkElement()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeEndElement();
	}
}
