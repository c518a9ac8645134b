/*
 * Combines a Node2 with the NodeBuilder factory for traversals and tree walkers and with the
 * createEvent method of EventRegistry, so one object can build walkers over its tree and create
 * events by name. It adds element, attribute and text creation, lookups by name, id or selector,
 * child editing and property accessors, many returning types from its own package, which need no
 * import.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.markup.w3c.dom2.events.EventRegistry;

/**
* Node that can also create traversal objects and events.
*/
public interface Node3 extends Node2, com.aspose.markup.w3c.dom2.traversal.NodeBuilder, EventRegistry
{

    DocumentNode getNamespace();

    SchemaProvider getFirstChild3();

    NodeEditor getNamespaceUri2();

    NodeEditor createElement(String localName);

    DocumentFragment getParentNode3();

    NodeBuilder selectNode(String selector);

    CDataNode getAttributeNode(String name);

    TextNode getElementsByTagName(String tagNames);

    NamedWritableNode getAttributeValue(String name, String contentType);

    AttributeNode getElementById(String attributeName);

    NodeMarker createTextNode(String data);

    /**
     * Takes namespace, qualified name, prefix and local name separately; createElement above takes
     * only a local name.
     */
    DocumentNode createElementNs(String namespaceURI, String qualifiedName, String prefix, String localName);

    NodeCollection getNamedItem(String namespaceURI);

    /**
     * The node to copy comes first as a Node2, then the boolean flag.
     */
    Node2 cloneNode(Node2 deep, boolean classId);

    NodeEditor setAttribute(String name, String children);

    AttributeNode appendAttribute(String name, String value);

    NodeCollection createAttribute(String elementOrAttribute, String namedAttributeOrValue);

    NodeEditor removeAttribute(String name);

    String getLocalName2();

    String getPrefix2();

    boolean isEmpty();

    void setEnabled(boolean pack);

    String getTextContent2();

    void setTextContent2(String value);

    boolean getNodeValue2();

    void setReadOnly(boolean value);

    String getBaseUri2();

    void setNodeValue2(String nodeValue);

    Node2 appendChild3(Node2 params);

    Configurable getDocumentElement();

    void normalize2();

    Node2 insertBefore(Node2 refChild, String name, String namedItem);

    byte getNodeType2();

    String getNodeName2();

    void setNodeName(String value);

    String getOwnerDocument3();

    void setPrefix2(String value);

    void hasChildNodes2();

    void removeChildren();

    /**
     * Varargs: any number of strings, none, or a String array may be passed.
     */
    void addAttributes(String... name);

    /**
     * Also varargs, with the same calling forms as addAttributes.
     */
    void setAttributes(String... strings);

}
