/*
 * Acts as the root node of a DOM tree and as the factory for its nodes. It holds one name table
 * and one namespace manager, and every node it creates is passed this document. Element and
 * attribute names are split into prefix and local name by splitName, then wrapped in a
 * QualifiedName. When the implementation supplies a selector factory, that factory builds the
 * element or marks the attribute as an ID. Lookups read only direct children or use a fresh node
 * iterator or tree walker. The XML declaration accessors work only when the first child is a
 * DomXmlDeclaration.
 */
package com.aspose.slides.internal.dom2;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.dom.DocumentCache;
import com.aspose.slides.internal.dom.IAttribute;
import com.aspose.slides.internal.dom.ICharacterNode;
import com.aspose.slides.internal.dom.IComment;
import com.aspose.slides.internal.dom.IDocument;
import com.aspose.slides.internal.dom.IDocumentCache;
import com.aspose.slides.internal.dom.IDocumentType;
import com.aspose.slides.internal.dom.IDomImplementation;
import com.aspose.slides.internal.dom.IElement;
import com.aspose.slides.internal.dom.IEntityReference;
import com.aspose.slides.internal.dom.ILinkedNode;
import com.aspose.slides.internal.dom.INamedNodeMap;
import com.aspose.slides.internal.dom.INode;
import com.aspose.slides.internal.dom.INodeList;
import com.aspose.slides.internal.dom.IProcessingInstruction;
import com.aspose.slides.internal.traversal.INodeFilter;
import com.aspose.slides.internal.traversal.INodeIterator;
import com.aspose.slides.internal.traversal.ITreeWalker;
import com.aspose.slides.internal.traversalimpl.NameFilter;
import com.aspose.slides.internal.traversalimpl.NodeIteratorImpl;
import com.aspose.slides.internal.traversalimpl.SelectorFilter;
import com.aspose.slides.internal.traversalimpl.TreeWalkerImpl;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.XmlNameTable;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;

public class DomDocument extends DomNode implements IDocument {

    private byte flags = 0;
    
    /**
     * The constructor adds these node names to the document's name table, so all nodes of this
     * document share one string instance for each name.
     */
    public final String cdataSectionNodeName;
    
    public final String commentNodeName;
    
    public final String documentFragmentNodeName;
    
    public final String documentNodeName;
    
    public final String entityNodeName;
    
    public final String textNodeName;
    
    /**
     * These are also added to the name table in the constructor, but unlike the node names above
     * they are not final and can be reassigned later.
     */
    public String xmlNamespaceUri;
    
    public String xmlnsNamespaceUri;
    
    public String xhtmlNamespaceUri;
    
    public String xmlPrefix;
    
    public String xmlnsPrefix;
    
    /**
     * This is the renderer passed to the constructor. It supplies the implementation and the
     * current style language, and it receives the style and rule names passed to the
     * namespace-declaration methods.
     */
    private HtmlRenderer context;
    
    private DomImplementation domImplementation;
    
    private XmlNameTable nameTable;

    private XmlNamespaceManager namespaceManager;

    private boolean readOnly;

    private String baseUri;

    private IDocumentCache documentCache;

    /**
     * A document keeps its own parent field and overrides DomNode's accessors with it; it stays
     * null until setParentNode is called.
     */
    private DomNode parentNode;

    /**
     * The name table must be created before the namespace manager, because the manager is built
     * over it. The context's core feature must be a DomImplementation, or the cast throws
     * ClassCastException. The last step binds the empty prefix to the XHTML namespace URI.
     */
    public DomDocument(HtmlRenderer context) {
        this.context = context;
        this.domImplementation = (DomImplementation)context.getCoreFeature();
        this.documentCache = new DocumentCache();
        nameTable = new NameTable();
        namespaceManager = new XmlNamespaceManager(getNameTable());
        documentNodeName = getNameTable().add("#document");
        documentFragmentNodeName = getNameTable().add("#document-fragment");
        commentNodeName = getNameTable().add("#comment");
        textNodeName = getNameTable().add("#text");
        cdataSectionNodeName = getNameTable().add("#cdata-section");
        entityNodeName = getNameTable().add("#entity");
        xmlnsPrefix = getNameTable().add("xmlns");
        xmlPrefix = getNameTable().add("xml");
        xmlnsNamespaceUri = getNameTable().add("http://www.w3.org/2000/xmlns/");
        xmlNamespaceUri = getNameTable().add("http://www.w3.org/XML/1998/namespace");
        xhtmlNamespaceUri = getNameTable().add("http://www.w3.org/1999/xhtml");
        getNamespaceManager().addNamespace(StringExtensions.Empty, xhtmlNamespaceUri);
    }

    public final XmlNameTable getNameTable() {
        return nameTable;
    }

    public final XmlNamespaceManager getNamespaceManager() {
        return namespaceManager;
    }

    @Override
    public final IDocumentType getDocumentType() {
        // This returns the first direct child whose node type is 10, cast to DomDocumentType;
        // nested nodes are not searched.
        return ValueConverter.<DomDocumentType> castTo(this.findNodeByType((byte) 10), DomDocumentType.class);
    }

    @Override
    public final IDomImplementation getImplementation() {
        return domImplementation;
    }

    @Override
    public DomDocument getDocument() {
        return this;
    }

    // Returns the first child node of the given type, or null.
    protected DomNode findNodeByType(byte nodeType) {
        // This loop walks the sibling chain of direct children only, so a matching node deeper in
        // the tree is never returned.
        for (DomNode current = this.getFirstChild(); current != null;current = current.getNextSibling()) {
            if (current.getNodeType() == nodeType) {
                return current;
            }
        }
        return null;
    }

    protected DomElement findElementByName(String name) {
        // The iterator is rooted at the first child rather than at the document, uses whatToShow 1
        // with a NameFilter, and only its first accepted node is taken.
        return ValueConverter.<DomElement> castTo(this.createNodeIterator(this.getFirstChild(), 1, new NameFilter(name), false).nextNode(), DomElement.class);
    }

    @Override
    public final IElement getDocumentElement() {
        // An element named "HTML" takes priority; otherwise this falls back to the first direct
        // child of node type 1.
        DomElement htmlElement = findElementByName("HTML");
        if (htmlElement != null) {
            return htmlElement;
        }
        return ValueConverter.<DomElement> castTo(this.findNodeByType((byte) 1), DomElement.class);
    }

    @Override
    public final IElement createElement(String tagName) {
        // Single-element arrays serve as out parameters: splitName fills slot 0 of each.
        String[] prefix = { null};
        String[] name = { null};
        this.splitName(tagName, prefix, name);
        return this.createElementImpl(prefix[0], name[0], null);
    }

    /**
     * If the implementation has a selector factory, that factory builds the node from the same
     * QualifiedName and this document. Otherwise a plain DomElement is constructed.
     */
    public IElement createElementImpl(String namespaceUri, String qualifiedName, String prefix) {
        if (this.domImplementation.getSelectorFactory() != null) {
            return this.domImplementation.getSelectorFactory().createNode(new QualifiedName(namespaceUri, qualifiedName, prefix, this), this);
        }
        return new DomElement(new QualifiedName(namespaceUri, qualifiedName, prefix, this), this);
    }

    public final INamedNodeMap createNamedNodeMap() {
        return new DomNamedNodeMap(this);
    }

    @Override
    public final IProcessingInstruction createProcessingInstruction(String target) {
        return new DomProcessingInstruction(target, this);
    }

    @Override
    public final IComment createComment(String data) {
        return new DomComment(data, this);
    }

    public final IEntityReference createEntityReference(String name) {
        return new DomEntityReference(name, this);
    }

    public final ILinkedNode createAttributeImpl(String namespaceUri, String qualifiedName) {
        return new DomLinkedNode(namespaceUri, qualifiedName, this);
    }

    @Override
    public final IAttribute createAttribute(String name) {
        // These start as empty strings rather than null, and namespaceURI is never changed, so
        // attributes made here carry an empty namespace URI.
        String[] prefix = { StringExtensions.Empty};
        String[] localName = { StringExtensions.Empty};
        String namespaceURI = StringExtensions.Empty;
        this.splitName(name, prefix, localName);
        return this.createAttributeNode(prefix[0], localName[0], namespaceURI);
    }

    public final DomAttribute createAttributeNodeNs(String namespaceURI, String qualifiedName) {
        String[] prefix = { StringExtensions.Empty};
        String[] localName = { StringExtensions.Empty};
        this.splitName(qualifiedName, prefix, localName);
        return this.createAttributeNode(prefix[0], localName[0], namespaceURI);
    }

    /**
     * The QualifiedName receives prefix, localName and namespaceURI in that order. The ID flag is
     * set from the selector factory's verdict only when a factory exists; otherwise DomAttribute's
     * default is kept.
     */
    public final DomAttribute createAttributeNode(String prefix, String localName, String namespaceURI) {
        QualifiedName attrName = new QualifiedName(prefix, localName, namespaceURI, this);
        DomAttribute newAttr = new DomAttribute(attrName, this);
        if(domImplementation.getSelectorFactory() != null)
            newAttr.setIsId(domImplementation.getSelectorFactory().isIdAttribute(attrName));
        return newAttr;
    }

    public final ICharacterNode createDocumentType(String qualifiedName) {
        return new DomCharacterNode(qualifiedName, this);
    }

    public final DomXmlDeclaration createSimpleAttribute(String name, String value, String namespaceUri) {
        return new DomXmlDeclaration(name, value, namespaceUri, this);
    }

    @Override
    public final IDocumentType createDocumentTypeNode(String qualifiedName, String name, String value, String baseUri) {
        return new DomDocumentType(qualifiedName, name, value, baseUri, this);
    }

    @Override
    public final INodeList getElementsByTagName(String nodeName) {
        return NodeListFactory.byTagName(this, nodeName);
    }

    public final DomNodeList createNativeFromList(IGenericEnumerable<String> processorList) {
        return NodeListFactory.fromNames(this, processorList);
    }

    protected final DomNodeList createNativeFromMap(IGenericDictionary<String, IGenericEnumerable<KeyValuePair<String, String>>> map) {
        return NodeListFactory.fromMap(this, map, 0);
    }

    protected final DomNodeList createNativeFromOrderedMap(IGenericDictionary<String, IGenericEnumerable<KeyValuePair<String, String>>> map) {
        return NodeListFactory.fromMap(this, map, 1);
    }

    /**
     * This sets content's owner document to this one and returns the same object it received. The
     * content must be a DomNode, or the cast throws ClassCastException.
     */
    public final INode attachChild(INode content, boolean move) {
        content.cloneNode(move);
        ((DomNode)content).setOwnerDocument(this);
        return content;
    }

    @Override
    public final IElement createElementNs(String namespaceURI, String localName) {
        String prefix = null;
        String name = null;
        // The array wrappers let splitName report both parts, which are then copied back into
        // prefix and name.
        String[] prefixRef = { prefix};
        String[] nameRef = { name};
        this.splitName(localName, prefixRef, nameRef);
        prefix = prefixRef[0];
        name = nameRef[0];

        // The element is created inside a temporary namespace scope that declares its prefix.
        getNamespaceManager().pushScope();
        getNamespaceManager().addNamespace(prefix, namespaceURI);
        IElement element = this.createElementImpl(prefix, name, namespaceURI);
        // The scope is popped right after the element is built, so the prefix binding lasts only
        // for that call and is not seen by later lookups.
        getNamespaceManager().popScope();

        return element;
    }

    public final IAttribute createTextNodeImpl(String namespaceUri, String qualifiedName) {
        String[] prefix = { null};
        String[] name = { null};
        this.splitName(qualifiedName, prefix, name);
        return this.createAttributeNode(prefix[0], name[0], namespaceUri);
    }

    public final INodeList createProcessingInstructionImpl(String target, String data) {
        return NodeListFactory.byTagNameNs(this, target, data);
    }

    public final IElement selectElement(String matcher) {
        // The walker is rooted at the document and uses whatToShow 1 with a SelectorFilter, so the
        // first element it accepts in walk order is returned. The finally block disposes the
        // walker even if the cast throws.
        ITreeWalker walker = this.getDocument().createTreeWalker(this, 1, new SelectorFilter(matcher), false);
        try {
            return ValueConverter.<DomElement> castTo(walker.nextNode(), DomElement.class);
        } finally {
            if (walker != null) {
                walker.dispose();
            }
        }
    }

    public final DomXmlDeclaration getDefaultAttribute()
    {
        // The XML declaration counts only when it is the document's first child. Any other first
        // child means there is no declaration, and the accessors below then return null or false
        // or do nothing.
        return ValueConverter.<DomXmlDeclaration> castTo(this.getFirstChild(), DomXmlDeclaration.class);
    }

    public final String getLanguageName()
    {
        return context.getCurrentStyle().getLanguage();
    }

    /**
     * This returns the declaration's version, or null when there is no declaration.
     */
    public final String getAttributeValue()
    {
        DomXmlDeclaration attr = getDefaultAttribute();
        if (attr != null) {
            return attr.getVersion();
        }
        return null;
    }

    /**
     * This is true only when standalone is exactly "yes"; "no", any other text, or a missing
     * declaration gives false.
     */
    public final boolean isEnabledFlag()
    {
        DomXmlDeclaration attr = getDefaultAttribute();
        if (attr != null)
        {
            return "yes".equals(attr.getStandalone());
        }
        return false;
    }

    /**
     * True writes "yes" and false writes "no". Without a declaration the call changes nothing.
     */
    public final void setAttributeFlag(boolean value)
    {
        DomXmlDeclaration attr = getDefaultAttribute();
        if (attr != null) {
            attr.setStandalone((value) ? "yes" : "no");
        }
    }

    /**
     * This returns the declaration's encoding, or null when there is no declaration.
     */
    public final String getAttributeName()
    {
        DomXmlDeclaration attr = getDefaultAttribute();
        if (attr != null) {
            return attr.getEncoding();
        }
        return null;
    }

    /**
     * This writes the encoding into the declaration. Without a declaration the value is dropped
     * silently.
     */
    public final void setAttributeValue(String value)
    {
        DomXmlDeclaration attr = getDefaultAttribute();
        if (attr != null) {
            attr.setEncoding(value);
        }
    }

    public final HtmlRenderer getContext() {
        return context;
    }

    public final void addNamespaceDeclarations(String... names) {
        // The names are forwarded to the renderer's addStyles.
        context.addStyles(names);
    }

    public final void removeNamespaceDeclarations(String... names) {
        context.addRules(names);
    }

    public final boolean isReadOnly() {
        // The flag is only stored here; no method in this class reads it before changing the tree.
        return readOnly;
    }

    public final void setReadOnly(boolean value) {
        readOnly = value;
    }

    public final String getBaseUri() {
        return baseUri;
    }

    @Override
    public final void setBaseUri(String value) {
        baseUri = value;
    }

    public final INode appendChildUnsupported(INode logicalPart) {
        // This throws NotImplementedException on every call.
        throw new NotImplementedException();
    }

    @Override
    public final IDocumentCache getDocumentCache() {
        return documentCache;
    }

    public final INode replaceChildUnsupported(INode node, String name, String value) {
        throw new NotImplementedException();
    }

    @Override
    public String getNodeBaseUri() {
        return this.baseUri;
    }

    @Override
    public String getNodeName() {
        // This returns the "#document" instance held in the name table, not a new string.
        return this.documentNodeName;
    }

    @Override
    public byte getNodeType() {
        // Node type 9 is the DOM document node type.
        return 9;
    }

    /**
     * The deep flag is ignored. The copy is a new document from the implementation, given this
     * document's node name and document type; besides that, only the base URI is copied.
     */
    @Override
    public INode cloneNode(boolean deep) {
        IDocument doc = this.getImplementation().createDocument(getNamespaceUri(), this.getNodeName(), this.getDocumentType());
        doc.setBaseUri(this.getBaseUri());
        return doc;
    }

    @Override
    public final INodeIterator createNodeIterator(final INode root, int whatToShow, final INodeFilter filter, final boolean entityReferenceExpansion) {
        // Each call builds a new iterator; the document keeps no reference to it.
        return new NodeIteratorImpl(root, whatToShow, filter, entityReferenceExpansion);
    }

    @Override
    public final ITreeWalker createTreeWalker(final INode root, int whatToShow, final INodeFilter filter, final boolean entityReferenceExpansion) {
        return new TreeWalkerImpl(root, whatToShow, filter, entityReferenceExpansion);
    }

    @Override
    public DomNode getParentNode() {
        return parentNode;
    }

    @Override
    public void setParentNode(DomNode value) {
        parentNode = value;
    }

    @Override
    public IDocument getOwnerDocument() {
        // A document reports itself as its own owner, because getDocument returns this.
        return this.getDocument();
    }
}
