package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Typed view of a style:text-properties element, the text formatting child of a list level
 * style.
 */
class TextProperties extends OdfElement
{
	public TextProperties(String prefix, String localName, String namespaceURI, XmlDocument ownerDocument)
	{
		super(prefix, localName, namespaceURI, ownerDocument);
	}
}
