/*
 * Declares name-keyed access to a NodeList2 of AttributeNode: get, set and remove by name, by
 * namespace URI and local name, or by node, plus a presence test.
 */
package com.aspose.p7cce53cf.dom2;

public interface AttributeList extends NodeList2<AttributeNode> {
	AttributeNode getNamedItem(String name);
	AttributeNode setNamedItem(AttributeNode attribute);
	AttributeNode removeNamedItem(String name);
	AttributeNode setNamedItemNode(AttributeNode attribute);
	AttributeNode getNamedItemNs(String namespaceUri, String localName);
	AttributeNode removeNamedItemNs(String namespaceUri, String localName);
	AttributeNode removeNamedItemNode(AttributeNode attribute);
	boolean hasNamedItem(String name);
}
