/*
 * Root document node that holds a name table of interned strings, a namespace manager built over
 * that table, a DomConfiguration, and the DomImplementation taken from the HtmlDocumentLoader
 * passed to the constructor. It is also the factory for the nodes it owns: elements, text, CDATA,
 * doctype, XML declaration, fragments and child lists, each constructed with this document as
 * owner. Element creation first splits a qualified name through one-element out arrays, then goes
 * either through the implementation's node cache or straight to a constructor. Version, standalone
 * and encoding are read from and written to the first child once it is converted to an
 * XmlDeclaration. Serialization and cloning are handed to the Loader in the implementation's "LS"
 * context and to loadNode.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.AttributeNode;
import com.aspose.p7cce53cf.dom2.CDataNode;
import com.aspose.p7cce53cf.dom2.Configurable;
import com.aspose.p7cce53cf.dom2.DocumentFragment;
import com.aspose.p7cce53cf.dom2.DocumentNode;
import com.aspose.p7cce53cf.dom2.DomConfiguration;
import com.aspose.p7cce53cf.dom2.NamedWritableNode;
import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.dom2.NodeCollection;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.p7cce53cf.dom2.NodeBuilder;
import com.aspose.p7cce53cf.dom2.NodeMarker;
import com.aspose.p7cce53cf.dom2.SchemaProvider;
import com.aspose.p7cce53cf.dom2.TextNode;
import com.aspose.markup.w3c.dom2.events.Event;
import com.aspose.markup.w3c.dom2.events.EventRegistry;
import com.aspose.markup.w3c.dom2.loadsave.Context;
import com.aspose.markup.w3c.dom2.loadsave.Loader;
import com.aspose.markup.w3c.dom2.traversal.NodeFilter;
import com.aspose.markup.w3c.dom2.traversal.Traversal;
import com.aspose.markup.w3c.dom2.traversal.TreeWalker;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.serializer.ElementFilter;
import com.aspose.html.dom.traversal.ElementNameFilter;
import com.aspose.html.dom.traversal.NodeIteratorImpl;
import com.aspose.html.dom.traversal.NodeNameFilter;
import com.aspose.html.dom.traversal.TreeWalkerImpl;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.XmlNameTable;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.lang.TypeConverter;

public class DocumentImpl extends Node2
        implements com.aspose.markup.w3c.dom2.traversal.NodeBuilder, EventRegistry, com.aspose.p7cce53cf.dom2.Node3 {
    /**
     * Raw value returned by getNodeType2 and replaced only by setFlags; it starts at 0.
     */
    private byte flags = 0;
    private HtmlDocumentLoader documentBuilder;
    /**
     * The core feature of the loader, cast to DomImplementation; it supplies the node cache, the
     * "LS" property and loadNode.
     */
    private DomImplementation rootBuilder;
    /**
     * Holds the interned copies of the fixed node names and namespace URIs below; the namespace
     * manager is built over the same table.
     */
    private XmlNameTable stringTable;
    /**
     * Namespace manager whose default (empty) prefix is mapped to the XHTML namespace;
     * setAttribute pushes a temporary scope on it.
     */
    private XmlNamespaceManager nodeFactory;

    final String documentName;
    final String documentFragmentName;
    final String commentName;
    final String textName;
    final String cdataSectionName;
    final String entityName;

    /**
     * Returned by getNodeValue2 and set by setReadOnly.
     */
    private boolean readOnly;
    /**
     * Stored by setNodeValue2; both getBaseUri2 and getTextContent return it.
     */
    private String documentUri;
    /**
     * A DomConfiguration created per document and handed out by getDocumentElement.
     */
    private Configurable nameTable;
    /**
     * Last-child slot that the base Node2 reads and writes through getLastChildRaw and
     * setLastChild.
     */
    private Node2 nextSibling2;
    String xmlnsPrefix;
    String xmlPrefix;
    String xmlnsNamespace;
    String xmlNamespace;
    String xhtmlNamespace;
    String ownerNamespace;

    String unusedName;

    public DocumentImpl(HtmlDocumentLoader documentBuilder) {
        this.documentBuilder = documentBuilder;
        // Throws ClassCastException when the loader's core feature is not a DomImplementation.
        this.rootBuilder = (DomImplementation) documentBuilder.getCoreFeature();
        this.nameTable = new DomConfiguration();
        // The name table has to exist before the namespace manager that is built over it and
        // before any of the names below are interned.
        this.stringTable = new NameTable();
        this.nodeFactory = new XmlNamespaceManager(stringTable);

        this.documentName = stringTable.add("#document");
        this.documentFragmentName = stringTable.add("#document-fragment");
        this.commentName = stringTable.add("#comment");
        this.textName = stringTable.add("#text");
        this.cdataSectionName = stringTable.add("#cdata-section");
        this.entityName = stringTable.add("#entity");

        this.xmlnsPrefix = stringTable.add("xmlns");
        this.xmlPrefix = stringTable.add("xml");
        this.xmlnsNamespace = stringTable.add("http://www.w3.org/2000/xmlns/");
        this.xmlNamespace = stringTable.add("http://www.w3.org/XML/1998/namespace");
        this.xhtmlNamespace = stringTable.add("http://www.w3.org/1999/xhtml");

        // Runs after xhtmlNamespace is interned, so that unprefixed names resolve to the XHTML
        // namespace by default.
        nodeFactory.addNamespace(StringHelper.EMPTY, xhtmlNamespace);
    }

    XmlNameTable getStringTable() {
        return stringTable;
    }

    public XmlNamespaceManager getNodeFactory() {
        return nodeFactory;
    }

    @Override
    public DocumentNode getNamespace() {
        // node type 10: document type
        return TypeConverter.convert(findNodeByType((byte) 10), DocumentTypeImpl.class);
    }

    @Override
    public SchemaProvider getFirstChild3() {
        return rootBuilder;
    }

    @Override
    public DocumentImpl getOwnerDocument2() {
        return this;
    }

    protected Node2 findNodeByType(byte nodeType) {
        // Walks only the direct children, from the first sibling onward, and returns the first
        // node with the given type or null.
        for (Node2 node = getFirstChild2(); node != null; node = node.getNextSibling2()) {
            if (node.getNodeType() == nodeType) {
                return node;
            }
        }
        return null;
    }

    protected XmlElement findElementByName(String name) {
        // Builds a node iterator rooted at the first child that shows elements (whatToShow 1) and
        // filters by name. It returns the iterator's current node without advancing it.
        Traversal iterator = createTraversal(getFirstChild2(),
                1,
                new ElementNameFilter(name),
                false);
        return TypeConverter.convert(iterator.getCurrentNode(), XmlElement.class);
    }

    @Override
    public NodeEditor getNamespaceUri2() {
        // An element found under the name "HTML" takes precedence, and the first direct child
        // element is the fallback.
        XmlElement xmlElement = findElementByName("HTML");
        if (xmlElement != null) {
            return xmlElement;
        }
        // node type 1: element
        return TypeConverter.convert(findNodeByType((byte) 1), XmlElement.class);
    }

    @Override
    public NodeEditor createElement(String qualifiedName) {
        String prefix = null, localName = null;
        // one-element arrays receive the split parts
        String[] tmpPrefix = new String[] { prefix };
        String[] tmpLocal = new String[] { localName };
        // The arrays start out null, so any part the split does not set reaches createNode as
        // null. The namespace is always null here.
        splitQualifiedName(qualifiedName, tmpPrefix, tmpLocal);
        return createNode(tmpPrefix[0], tmpLocal[0], null);
    }

    public NodeEditor createNode(String prefix, String localName, String namespaceUri) {
        // When the implementation has a node cache, the cache builds the element. Otherwise a
        // plain XmlElement is built over the same QualifiedName.
        return rootBuilder.getNodeCache() != null
                ? rootBuilder.getNodeCache().createElement(new QualifiedName(prefix, localName, namespaceUri, this), this)
                : new XmlElement(new QualifiedName(prefix, localName, namespaceUri, this), this);
    }

    @Override
    public DocumentFragment getParentNode3() {
        // Each call returns a new, empty fragment owned by this document;
        // DocumentFragmentImpl.cloneDeep relies on this.
        return new DocumentFragmentImpl(this);
    }

    @Override
    public NodeBuilder selectNode(String name) {
        // Wraps the given string in an XmlTextNode owned by this document.
        return new XmlTextNode(name, this);
    }

    @Override
    public CDataNode getAttributeNode(String name) {
        // Wraps the given string in a LongTextValue owned by this document.
        return new LongTextValue(name, this);
    }

    @Override
    public TextNode getElementsByTagName(String name) {
        // Wraps the given string in a ShortTextValue owned by this document.
        return new ShortTextValue(name, this);
    }

    @Override
    public NamedWritableNode getAttributeValue(String name, String value) {
        // Builds a NamedNode holding the given name and value.
        return new NamedNode(name, value, this);
    }

    @Override
    public AttributeNode getElementById(String qualifiedName) {
        // Unlike createElement, this path starts the parts as empty strings, passes an empty
        // namespace rather than null, and produces an ElementNode through createElementImpl.
        String prefix = StringHelper.EMPTY, localName = StringHelper.EMPTY, namespaceUri = StringHelper.EMPTY;
        String[] tmpPrefix = new String[] { prefix };
        String[] tmpLocal = new String[] { localName };
        splitQualifiedName(qualifiedName, tmpPrefix, tmpLocal);
        return createElementImpl(tmpPrefix[0], tmpLocal[0], namespaceUri);
    }

    public ElementNode createElementNS(String namespaceUri, String qualifiedName) {
        String prefix = StringHelper.EMPTY;
        String localName = StringHelper.EMPTY;
        String[] tmpPrefix = new String[] { prefix };
        String[] tmpLocal = new String[] { localName };
        splitQualifiedName(qualifiedName, tmpPrefix, tmpLocal);
        // Same as getElementById except that the caller's namespace URI is kept.
        return createElementImpl(tmpPrefix[0], tmpLocal[0], namespaceUri);
    }

    public ElementNode createElementImpl(String prefix, String localName, String namespaceUri) {
        QualifiedName tag = new QualifiedName(prefix, localName, namespaceUri, this);
        ElementNode node = new ElementNode(tag, this);
        // Only with a node cache is the node's read-only flag set, from whether the cache reports
        // an id attribute for this tag. Without a cache the node keeps its constructed state.
        if (rootBuilder.getNodeCache() != null) {
            node.setReadOnly(rootBuilder.getNodeCache().hasIdAttribute(tag));
        }
        return node;
    }

    @Override
    public NodeMarker createTextNode(String data) {
        // Fully qualified because the imported dom2 TextNode interface has the same simple name.
        return new com.aspose.p7cce53cf.dom.TextNode(data, this);
    }

    public XmlDeclaration createAttributeNodeImpl(String version, String encoding, String standalone) {
        // Once it sits as the first child, such a declaration backs getPrefix2, isEmpty,
        // setEnabled and the encoding accessors.
        return new XmlDeclaration(version, encoding, standalone, this);
    }

    @Override
    public DocumentNode createElementNs(String name, String publicId, String systemId, String internalSubset) {
        // Also used by DocumentTypeImpl.cloneDeep to rebuild a doctype with the same four strings.
        return new DocumentTypeImpl(name, publicId, systemId, internalSubset, this);
    }


    @Override
    public NodeCollection getNamedItem(String name) {
        // The list is built from this document and the given name.
        return new ChildNodeList(this, name);
    }

    public NodeList2 createNodeListFromEnumerable(IGenericEnumerable<String> enumerable) {
        return new ChildNodeList(this, enumerable);
    }

    protected NodeList2 createNodeListFromDictionary(IGenericDictionary<String, IGenericEnumerable<KeyValuePair<String, String>>> dict) {
        // Shares its ChildNodeList constructor with createNodeListFromMap and differs from it only
        // in the trailing mode argument, 0 here and 1 there.
        return new ChildNodeList(this, dict, 0);
    }

    protected NodeList2 createNodeListFromMap(IGenericDictionary<String, IGenericEnumerable<KeyValuePair<String, String>>> map) {
        return new ChildNodeList(this, map, 1);
    }

    /**
     * Clones newNode, then sets this document as the clone's parent. The clone is the one
     * returned.
     */
    @Override
    public com.aspose.p7cce53cf.dom2.Node2 cloneNode(com.aspose.p7cce53cf.dom2.Node2 newNode, boolean deep) {
        com.aspose.p7cce53cf.dom2.Node2 clone = newNode.cloneDeep(deep);
        ((Node2) clone).setParentNode(this);
        return clone;
    }

    @Override
    public NodeEditor setAttribute(String namespaceUri, String qualifiedName) {
        String prefix = null, localName = null;
        String[] tmpPrefix = new String[] { prefix };
        String[] tmpLocal = new String[] { localName };
        splitQualifiedName(qualifiedName, tmpPrefix, tmpLocal);
        prefix = tmpPrefix[0];
        localName = tmpLocal[0];

        // The prefix-to-namespace mapping is visible only while createNode runs, and popping the
        // scope afterwards stops it from reaching later creations.
        getNodeFactory().pushScope();
        getNodeFactory().addNamespace(prefix, namespaceUri);
        NodeEditor result = createNode(prefix, localName, namespaceUri);
        getNodeFactory().popScope();
        return result;
    }

    @Override
    public AttributeNode appendAttribute(String namespaceUri, String qualifiedName) {
        String prefix = null, localName = null;
        String[] tmpPrefix = new String[] { prefix };
        String[] tmpLocal = new String[] { localName };
        splitQualifiedName(qualifiedName, tmpPrefix, tmpLocal);
        // Same path as createElementNS, except that the parts start as null instead of empty
        // strings.
        return createElementImpl(tmpPrefix[0], tmpLocal[0], namespaceUri);
    }

    @Override
    public NodeCollection createAttribute(String name, String value) {
        return new ChildNodeList(this, name, value);
    }

    @Override
    public NodeEditor removeAttribute(String name) {
        // The tree walker is rooted at the whole document, shows elements, and filters by name.
        // The first node that getNextNode reaches is returned.
        TreeWalker walker = getOwnerDocument2().createTreeWalker(this,
                1,
                new NodeNameFilter(name),
                false);

        try {
            return TypeConverter.convert(walker.getNextNode(), XmlElement.class);
        } finally {
            // Runs in a finally block, so the walker is disposed even when the conversion throws.
            if (walker != null) walker.dispose();
        }
    }

    public XmlDeclaration getFirstElement() {
        // Every declaration-based accessor goes through this conversion of the first child, and
        // when it yields null they return null or false or do nothing.
        return TypeConverter.convert(getFirstChild2(), XmlDeclaration.class);
    }

    @Override
    public String getLocalName2() {
        // Reports the name of the encoding held by the loader, not the encoding written in the
        // declaration.
        return documentBuilder.getEncoding().getName();
    }

    @Override
    public String getPrefix2() {
        XmlDeclaration declaration = getFirstElement();
        return declaration != null ? declaration.getVersion() : null;
    }

    @Override
    public boolean isEmpty() {
        XmlDeclaration declaration = getFirstElement();
        // True only when a declaration exists and its standalone value is exactly "yes"; placing
        // the literal first keeps a null value from throwing.
        return declaration != null && "yes".equals(declaration.getStandalone());
    }

    @Override
    public void setEnabled(boolean value) {
        XmlDeclaration declaration = getFirstElement();
        // Writes "yes" or "no". Without a declaration the call has no effect.
        if (declaration != null) declaration.setStandalone(value ? "yes" : "no");
    }

    @Override
    public String getTextContent2() {
        XmlDeclaration declaration = getFirstElement();
        return declaration != null ? declaration.getEncoding() : null;
    }

    @Override
    public void setTextContent2(String value) {
        XmlDeclaration declaration = getFirstElement();
        if (declaration != null) declaration.setEncoding(value);
    }

    @Override
    public boolean getNodeValue2() {
        return readOnly;
    }

    @Override
    public void setReadOnly(boolean value) {
        readOnly = value;
    }

    @Override
    public String getBaseUri2() {
        return documentUri;
    }

    @Override
    public void setNodeValue2(String baseUri) {
        documentUri = baseUri;
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 appendChild3(com.aspose.p7cce53cf.dom2.Node2 value) {
        throw new UnsupportedOperation();
    }

    @Override
    public Configurable getDocumentElement() {
        return nameTable;
    }

    @Override
    public void normalize2() {

    }

    @Override
    public void removeChildren() {

    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 insertBefore(com.aspose.p7cce53cf.dom2.Node2 newNode, String attrName, String attrValue) {
        throw new UnsupportedOperation();
    }

    @Override
    public byte getNodeType2() {
        // Returns the flags byte, which stays 0 until setFlags is called.
        return flags;
    }

    public void setFlags(byte value) {
        flags = value;
    }

    @Override
    public String getNodeName2() {
        // Sets an ElementFilter over the whole document as the loader's spec before serializing;
        // getOwnerDocument3 calls the same loader without setting a spec.
        Loader loader = ((Context) getFirstChild3().getProperty("LS", null)).getLoader();
        loader.setSpec(new ElementFilter(this));
        return loader.getNodeUri(this);
    }

    @Override
    public void setNodeName(String value) {
        throw new UnsupportedOperation();
    }

    @Override
    public String getOwnerDocument3() {
        return ((Context) getFirstChild3().getProperty("LS", null)).getLoader().getNodeUri(this);
    }

    @Override
    public void setPrefix2(String value) {
        throw new UnsupportedOperation();
    }

    @Override
    public String getTextContent() {
        return documentUri;
    }

    @Override
    public String getLocalName() {
        return documentName;
    }

    @Override
    public byte getNodeType() {
        // node type 9: document
        return 9;
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep) {
        // A new document is loaded from this node's value, its "#document" local name and its
        // doctype, and then given the same base URI. The deep flag is not read, and this method
        // copies no children itself.
        Node3 node = getFirstChild3().loadNode(getNodeValue(), getLocalName(), getNamespace());
        node.setNodeValue2(getBaseUri2());
        return node;
    }

	/**
	 * Creates a NodeIterator
	 */
    @Override
    public Traversal createTraversal(com.aspose.p7cce53cf.dom2.Node2 root, int whatToShow, NodeFilter filter, boolean entityReferenceExpansion) {
        // Arguments are passed on unchanged, and each call returns a new iterator.
        return new NodeIteratorImpl(root, whatToShow, filter, entityReferenceExpansion);
    }


	/**
	 * Creates a TreeWalker
	 */
    @Override
    public TreeWalker createTreeWalker(com.aspose.p7cce53cf.dom2.Node2 root, int whatToShow, NodeFilter filter, boolean entityReferenceExpansion) {
        // Arguments are passed on unchanged, and each call returns a new walker.
        return new TreeWalkerImpl(root, whatToShow, filter, entityReferenceExpansion);
    }

    @Override
    Node2 getLastChildRaw() {
        return nextSibling2;
    }

    @Override
    void setLastChild(Node2 value) {
        nextSibling2 = value;
    }

    public HtmlDocumentLoader getDocumentBuilder() {
        return documentBuilder;
    }

    @Override
    public Event createEvent(String arg) {
        // Returns null for any argument.
        return null;
    }

    @Override
    public void hasChildNodes2() {

    }

    @Override
    public Node3 getOwnerDocument() {
        return getOwnerDocument2();
    }

    @Override
    public void addAttributes(String... style) {
        // Passes the given style strings on to the loader's addStyles.
        documentBuilder.addStyles(style);
    }

    @Override
    public void setAttributes(String... style) {
        // Passes the given style strings on to the loader's insertStyles.
        documentBuilder.insertStyles(style);
    }
}
