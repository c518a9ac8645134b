package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

class XmlElementFinder {
	/// <summary>
	/// Returns the first child node having the specified <paramref name="localName" /> and <paramref name="namespaceUri" />.
	/// </summary>
	/// <param name="parentNode">The parent node.</param>
	/// <param name="localName">The child node's local name to search for.</param>
	/// <param name="namespaceUri">The child node's namespace URI to search for.</param>
	/// <returns>The found child node if any; otherwise null.</returns>
	public static XmlNode findChildElement(XmlNode parentNode,
			String localName, String namespaceUri) {
		// Delegates to the shared search; only direct children are scanned, not deeper
		// descendants.
		return findChildElementByName(parentNode, localName, namespaceUri);
	}

	/**
	 * Despite the name, this searches the direct children of an element, not the whole document.
	 */
	public static XmlNode findChildElementInDocument(XmlElement parentNode,
			String localName, String namespaceUri) {
		return findChildElementByName(parentNode, localName, namespaceUri);
	}

	private static XmlNode findChildElementByName(XmlNode parentNode,
			String localName, String namespaceUri) {
		// Returns the first match in document order; later siblings with the same name and
		// namespace are never reached.
		for (XmlNode result : (Iterable<XmlNode>) parentNode.getChildNodes()) {
			if (com.aspose.slides.ms.System.StringExtensions.equals(
					result.getLocalName(), localName)
					&& com.aspose.slides.ms.System.StringExtensions.equals(
							result.getNamespaceURI(), namespaceUri)) {
				return result;
			}
		}

		return null;
	}

	public static XmlNode findOrCreateChildElement(XmlNode parentNode,
			String localName, String namespaceUri) {
		// The prefix comes from namespaces declared on or above the parent, so a new element
		// reuses an existing prefix when one is in scope.
		String prefix = parentNode.getPrefixOfNamespace(namespaceUri);
		return findOrCreateChildElementWithPrefix(parentNode, prefix,
				localName, namespaceUri);
	}

	public static XmlNode findOrCreateChildElementWithPrefix(
			XmlNode parentNode, String prefix, String localName,
			String namespaceUri) {
		XmlNode result = findChildElementByName(parentNode, localName,
				namespaceUri);

		// A new element is created only when no direct child matches, so repeated calls return the
		// same node instead of adding duplicates.
		if (result == null) {
			result = parentNode.getOwnerDocument().createElement(prefix,
					localName, namespaceUri);
			// The new element is appended after any existing children.
			parentNode.appendChild(result);
		}

		return result;
	}
}
