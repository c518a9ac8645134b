package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * Maps namespace and local-name keys to element handlers, falling back to a default handler.
 */
final class HandlerRegistry
{
	private final SortedList<String, ElementHandler> handlers = new SortedList<String, ElementHandler>();

	private String namespaceUri = "";

	/** 
	 Constructs an instance of registry
	
	 @param namespaceUri namespace used by register
	 @param handler handler used when no more specific handler is registered
	*/
	public HandlerRegistry(String namespaceUri, ElementHandler handler)
	{
		this.namespaceUri = namespaceUri;
		// The default handler sits under the empty key, which createNode tries last.
		registerHandler(StringExtensions.EMPTY, StringExtensions.EMPTY, handler);
	}

	/** 
	 Registers an element handler
	
	 @param localName name of engine node
	 @param handler handler
	*/
	public final void register(String localName, ElementHandler handler)
	{
		registerHandler(namespaceUri, localName, handler);
	}

	/** 
	 Registers an element handler
	
	 @param namespaceUri namespace uri
	 @param localName name of engine node
	 @param handler handler
	*/
	public final void registerHandler(String namespaceUri, String localName, ElementHandler handler)
	{
		String key = namespaceUri;
		if (!StringExtensions.isNullOrEmpty(localName))
		{
			// Key is "namespace#localName"; an empty or null local name gives a namespace-only key
			// that covers the whole namespace.
			key = StringExtensions.concat(key, StringExtensions.concatWithChar('#', localName));
		}
		// A second registration under the same key replaces the first.
		handlers.set_Item(key, handler);
	}

	/** 
	 Creates an element using the registered handler
	
	 @param prefix namespace prefix
	 @param localName name of engine node
	 @param namespaceUri namespace URI
	 @param document containing document
	 @return created element
	*/
	public final XmlElement createNode(String prefix, String localName, String namespaceUri, XmlDocument document)
	{
		// Lookup order: exact "namespace#localName", then namespace only, then the empty-key
		// default.
		if (handlers.size() > 0)
		{
			String key = StringExtensions.concatWithChar(namespaceUri, '#', localName);
			int idx = handlers.indexOfKey(key);
			if (idx < 0)
			{
				idx = handlers.indexOfKey(namespaceUri);
			}
			if (idx < 0)
			{
				idx = handlers.indexOfKey(StringExtensions.EMPTY);
			}
			if (idx >= 0)
			{
				return handlers.getValues().get_Item(idx).create(prefix, localName, namespaceUri, document);
			}
		}
		// Reached only when no key matched, which cannot happen while the constructor's default
		// entry is present.
		return new XmlElementNode(prefix, localName, namespaceUri, document);
	}
}
