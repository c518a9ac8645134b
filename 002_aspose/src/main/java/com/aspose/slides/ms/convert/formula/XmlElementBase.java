package com.aspose.slides.ms.convert.formula;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * The document element node ({@link XmlElement}) for element classes that are created with the
 * local name first: (localName, namespaceURI, prefix, document).
 */
public class XmlElementBase extends XmlElement
{
	protected XmlElementBase(String localName, String namespaceURI, String prefix, XmlDocument doc)
	{
		super(prefix, localName, namespaceURI, doc);
	}
}
