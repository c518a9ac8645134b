package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * Factory that builds the element node for one qualified name; a HandlerRegistry picks the
 * factory by namespace and local name when a document creates an element.
 */
interface ElementHandler
{
	/**
	 * Creates the element for the given name in the given document.
	 */
	XmlElement create(String prefix, String localName, String namespaceUri, XmlDocument document);
}
