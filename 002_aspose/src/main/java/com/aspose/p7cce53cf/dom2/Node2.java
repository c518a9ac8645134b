/*
 * Declares the base node contract used across this package: parent, sibling and child navigation,
 * child insertion, replacement and removal, cloning and adoption, namespace and prefix lookup,
 * text and value access, user data and position comparison.
 */
package com.aspose.p7cce53cf.dom2;

public interface Node2 {
	
	String getBaseUri();

	boolean hasAttributes();

	String getTextContent();

	boolean isSameNode(Node2 other);

	/**
	 * Returns a short, the same type as the DocumentPosition flag constants.
	 */
	short compareDocumentPosition(Node2 other);

	String getNodeName();

	void setTextContent(String content);

	String lookupPrefix(String namespaceUri);

	boolean isDefaultNamespace(String namespace);

	String lookupNamespaceUri(String prefix);

	boolean isEqualNode(Node2 other);

	Object getFeature(String feature, String version);

	Object setUserData(String key, Object data, NodeEventHandler handler);

	Object getUserData(String key);

	String getLocalName();

	String getPrefix();

	void setPrefix(String prefix);

	/**
	 * Returns a byte, the same type as the NodeType constants.
	 */
	byte getNodeType();

	Node2 getParentNode();

	NodeCollection getChildNodes();

	Node2 getNextSibling();

	Node2 getFirstChild();

	Node2 getLastChild();

	Node2 getPreviousSibling();

	Node3 getOwnerDocument();

	AttributeList getAttributes();

	Node2 insertBefore(Node2 newChild, Node2 refChild);

	Node2 replaceChild(Node2 newChild, Node2 oldChild);

	Node2 removeChild(Node2 child, Node2 other);

	Node2 cloneNode(Node2 node);

	Node2 adoptNode(Node2 node);

	boolean hasChildNodes();

	Node2 cloneDeep(boolean deep);

	void normalize();

	boolean isSupported(String feature, String version);

	String getNodeValue();

	String getNamespaceUri();

	void setNodeValue(String value);
}
