package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The anchor lock of a VML shape (w10:anchorlock, CT_AnchorLock): an empty marker element that
 * keeps the shape's anchor from moving. It has no attributes; its presence is all it says.
 */
public class VmlAnchorLock extends ElementReader
{
	/**
	 * Reads the marker; any attribute or child is not part of the schema and is skipped.
	 */
	public VmlAnchorLock(XmlReader reader)
	{
		skipChildren(reader);
	}

	public VmlAnchorLock()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeEndElement();
	}
}
