package com.aspose.slides.ms.convert.formula;

import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Creates elements for documents whose element classes take the local name first (see
 * XmlElementBase).
 */
public interface ElementFactory
{
	XmlElementBase createElement2(String localName, String namespaceURI, String prefix, XmlDocument doc);
}
