/*
 * Builds XML elements by looking up a factory under a key made from the namespace and local name,
 * and falls back to XmlElement2 when no factory is found. register fills the shared map and
 * createElement reads from it, so a factory affects only elements created after it is registered.
 */
package com.aspose.slides.markup;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * The element factories of a markup document by namespace and local name. Names without a factory
 * give plain XmlElement2 elements.
 */
public class ElementFactoryRegistry
{
	private final Dictionary<String, ElementFactory> factories = new Dictionary<String, ElementFactory>();

	private static String keyOf(String namespaceURI, String localName)
	{
		// A null namespace gives the same key as an empty one. For example, null and "row" give
		// "{}row".
		return "{" + (namespaceURI == null ? "" : namespaceURI) + "}" + localName;
	}

	public void register(String namespaceURI, String localName, ElementFactory factory)
	{
		factories.set_Item(keyOf(namespaceURI, localName), factory);
	}

	public XmlElement createElement(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		ElementFactory[] factory = new ElementFactory[1];
		if (factories.tryGetValue(keyOf(namespaceURI, localName), factory))
			return factory[0].create(prefix, localName, namespaceURI, doc);
		return new XmlElement2(prefix, localName, namespaceURI, doc);
	}
}
