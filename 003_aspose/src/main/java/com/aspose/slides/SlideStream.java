/*
 * Base XML document for presentation parts. Element creation is delegated to a factory that each
 * subclass supplies, and the helpers return elements typed as XmlElementNode. Static tables map
 * well-known Open XML, VML and markup-compatibility namespace URIs to their usual prefixes in both
 * directions. They are filled once from a paired array when the class loads.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNodeList;

abstract class SlideStream extends XmlDocument {
	PackageEntryReader relationshipContext;
	RelationshipCollection partContext;

	public final XmlElementNode findFirstElement(String localName, String nsUri) {
		// Searches all descendants by local name and namespace, and returns null when nothing
		// matches.
		XmlNodeList nodes = getElementsByTagName(localName, nsUri);
		if (nodes.getCount() < 1)
			return null;
		return ValueConverter.castTo(nodes.item(0), XmlElementNode.class);
	}

	public final XmlElementNode getRootElement() {
		// Calls super deliberately, because this class's getDocumentElement override calls
		// getRootElement and would otherwise recurse forever.
		return (XmlElementNode) super.getDocumentElement();
	}

	@Override
	public XmlElement createElement(String prefix, String localName, String namespaceUri) {
		// A null from the factory raises an exception, so callers never get a null element.
		XmlElement result = getElementFactory().createNode(prefix, localName, namespaceUri, this);
		if (result == null)
			throw new com.aspose.slides.exceptions.Exception();

		return result;
	}

	@Override
	public XmlElement getDocumentElement() {
		return getRootElement();
	}

	protected abstract HandlerRegistry getElementFactory();

	static final Dictionary<String, String> uriToPrefix = new Dictionary<String, String>();
	static final Dictionary<String, String> prefixToUri = new Dictionary<String, String>();
	/**
	 * Each URI at an even index is followed by its prefix, and the static block depends on this
	 * even-length pairing.
	 */
	private static final String[] namespacePrefixPairs = { "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
			"r", "http://schemas.openxmlformats.org/presentationml/2006/main", "p",
			"http://schemas.microsoft.com/office/2006/activeX", "ox", "http://schemas.openxmlformats.org/drawingml/2006/main",
			"a", "http://schemas.microsoft.com/office/powerpoint/2010/main", "p14", "urn:schemas-microsoft-com:vml", "v",
			"http://schemas.openxmlformats.org/markup-compatibility/2006", "mc" };

	static final String[] knownNamespaces = { "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
			"http://schemas.openxmlformats.org/presentationml/2006/main",
			"http://schemas.openxmlformats.org/drawingml/2006/main", "http://schemas.microsoft.com/office/2006/activeX" };

	/**
	 * Holds the attribute text that declares the xml namespace and sets xml:space="preserve", kept
	 * as characters.
	 */
	static final char[] xmlSpaceDeclaration = StringExtensions
			.toCharArray(StringExtensions.format(" xmlns:xml=\"{0}\" xml:space=\"preserve\"", "http://www.w3.org/XML/1998/namespace"));
	private static final char[] powerpointNamespace = StringExtensions
			.toCharArray("http://schemas.microsoft.com/office/powerpoint/2010/main");

	private static final NameIndex choiceFallbackPair = new NameIndex("Choice", "Fallback");

	static {
		// Steps by two. For example, at i = 0 the relationships URI maps to "r" and "r" maps back
		// to that URI.
		for (int i = 0; i < (namespacePrefixPairs.length); i += 2) {
			uriToPrefix.set_Item(namespacePrefixPairs[i], namespacePrefixPairs[i + 1]);
			prefixToUri.set_Item(namespacePrefixPairs[i + 1], namespacePrefixPairs[i]);
		}
	}

}
