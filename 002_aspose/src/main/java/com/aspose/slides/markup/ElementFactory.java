package com.aspose.slides.markup;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * Creates the element class registered for one element name, for a markup document.
 */
public interface ElementFactory
{
	/**
	 * A new element with the prefix, local name and namespace, owned by the document.
	 */
	XmlElement create(String prefix, String localName, String namespaceURI, XmlDocument doc);
}
