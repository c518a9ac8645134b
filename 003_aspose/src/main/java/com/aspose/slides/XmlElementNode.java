/*
 * Element type created for SlideStream documents through its nested factory. It adds ways to read
 * integer attributes with a default, either directly or through a ValueMap, and to find direct
 * children by local name and namespace. Its owner document is reported through the SlideStream
 * type.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.common.ValueMap;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

import java.util.Iterator;

class XmlElementNode extends XmlElement {

	/**
	 * Creates an XmlElementNode from the same arguments, and createElementFactory returns a new
	 * factory on each call.
	 */
	static class ElementFactory implements ElementHandler {

		@Override
		public final XmlElement create(String prefix, String localName, String namespaceUri,
				XmlDocument document) {
			return new XmlElementNode(prefix, localName, namespaceUri, document);
		}
	}

	private static final String[] alignmentNames = { "tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br" };
	private static final NameIndex alignmentKeys = new NameIndex("tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br");

	public XmlElementNode(String prefix, String localName, String namespaceUri, XmlDocument document) {
		super(prefix, localName, namespaceUri, document);

	}

	static ElementHandler createElementFactory() {
		return new ElementFactory();
	}

	public final SlideStream getParentDocument() {
		// Reads the owner through super, because this class's getOwnerDocument override calls this
		// method.
		return ValueConverter.castTo(super.getOwnerDocument(), SlideStream.class);
	}

	public final int getIntAttribute(String attributeName, String namespaceUri, int defaultValue) {
		// The default is used only when the attribute is missing; a present value always goes to
		// NumberParser.toInt32. Example: a missing attribute with default 1800 gives 1800.
		return hasAttribute(attributeName, namespaceUri)
				? NumberParser.toInt32(getAttribute(attributeName, namespaceUri))
				: defaultValue;
	}

	public final XmlElementNode[] findChildElements(String lName, String nsUri) {
		List<XmlElementNode> result = new List<XmlElementNode>();
		// Only direct children are checked. Nodes that are not XmlElementNode are skipped,
		// document order is kept, and an empty array is returned when none match.
		Iterator iterator = iterator();
		while (iterator.hasNext()) {
			XmlElementNode e = ValueConverter.castTo((XmlNode) iterator.next(), XmlElementNode.class);
			if (e != null) {
				if (StringExtensions.areEqual(e.getLocalName(), lName)
						&& StringExtensions.areEqual(e.getNamespaceURI(), nsUri))
					result.addItem(e);
			}
		}
		return result.toArray(new XmlElementNode[0]);
	}

	public final XmlElementNode findChildElement(String lName, String nsUri) {
		// Returns the first direct child that matches both the local name and the namespace, or
		// null when none does.
		Iterator iterator = iterator();
		while (iterator.hasNext()) {
			XmlElementNode e = ValueConverter.castTo((XmlNode) iterator.next(), XmlElementNode.class);
			if (e != null) {
				if (StringExtensions.areEqual(e.getLocalName(), lName)
						&& StringExtensions.areEqual(e.getNamespaceURI(), nsUri))
					return e;
			}
		}
		return null;
	}

	final int getConvertedAttribute(ValueMap values, String attributeName, String namespaceUri, int defaultValue) {
		// A present attribute is parsed by the given ValueMap; otherwise defaultValue is returned
		// without the map being consulted.
		return !hasAttribute(attributeName, namespaceUri) ? defaultValue
				: values.parse(getAttribute(attributeName, namespaceUri));
	}

	@Override
	public XmlDocument getOwnerDocument() {
		return getParentDocument();
	}
}
