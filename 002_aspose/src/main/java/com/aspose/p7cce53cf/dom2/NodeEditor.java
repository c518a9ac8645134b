/*
 * Declares a node that also extends NodeMetrics, with attribute get, set, remove and presence
 * tests by name or by namespace and name, ID-attribute marking, tag and base name access, and
 * lookup by tag name returning a NodeCollection.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.markup.w3c.dom2.traversal.NodeMetrics;

public interface NodeEditor extends Node2, NodeMetrics {

	String getNamespace();

	String getAttribute(String key);

	void setAttribute(String attributeName, String value);

	void indexOfAttribute(String attributeName);

	AttributeNode getElementById(String id);

	AttributeNode setAttributeNode(AttributeNode attribute);

	AttributeNode removeAttributeNode(AttributeNode attribute);

	NodeCollection getElementsByTagName(String name);

	String getAttributeNs(String namespace, String name);

	void setAttributeNsValue(String namespaceUri, String name, String value);

	void removeAttributeNs(String namespaceUri, String name);

	AttributeNode getAttributeNode(String namespaceUri, String name);

	AttributeNode getAttributeNodeNs(AttributeNode attribute);

	NodeCollection getElementsByTagNameNs(String namespaceUri, String localName);

	boolean hasAttribute(String name);

	boolean hasAttributeNs(String namespaceUri, String name);

	/**
	 * Exposes schema information through the NodeValidator interface that AttributeNode.createView
	 * also returns.
	 */
	NodeValidator getSchemaInfo();

	void setIdAttribute(String idAttr, boolean isId);

	void setIdAttributeNs(String namespaceUri, String name, boolean isId);

	void setIdAttributeNode(AttributeNode attribute, boolean isId);

	String getTagName();

	void setTagName(String tagName);

	String getBaseName();

	void setBaseName(String newName);
}
