/*
 * An element node built from a QualifiedName, with an XmlName descriptor derived once from its
 * local name and an attribute collection bound to it at construction. Name-based attribute calls
 * go through findAttributeNode, which casts the collection's getNamedItem result to ElementNode,
 * while the namespace forms use getNamedItemNs. Tag and base names come from the loader in a
 * Context stored under "LS" on the owner document's first child. Child and sibling element lookups
 * build TreeWalker or Traversal objects from the owner document and dispose them in finally
 * blocks, and cloneDeep rebuilds the element through the owner document.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom2.AttributeList;
import com.aspose.p7cce53cf.dom2.AttributeNode;
import com.aspose.p7cce53cf.dom2.NodeCollection;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.p7cce53cf.dom2.NodeValidator;
import com.aspose.markup.w3c.dom2.loadsave.Context;
import com.aspose.markup.w3c.dom2.loadsave.Loader;
import com.aspose.markup.w3c.dom2.traversal.NodeMetrics;
import com.aspose.markup.w3c.dom2.traversal.Traversal;
import com.aspose.markup.w3c.dom2.traversal.TreeWalker;
import com.aspose.html.dom.traversal.ElementNameFilter;
import com.aspose.xml.dom.filters.NodeSelector;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.serializer.ElementFilter;

import java.util.Iterator;

public class XmlElement extends Node2 implements NodeEditor, NodeMetrics {
	/**
	 * Public and mutable: setNodeValue rewrites its namespace URI, while namespaceInfo, taken from
	 * the local name in the constructor, is not recomputed.
	 */
	public QualifiedName inner;
	/**
	 * Created once in the constructor and never replaced, so getAttributes, getAttributes2 and
	 * getAttributeMap all return this same live collection.
	 */
	private XmlNamespaceCollection attributes;
	/**
	 * Storage behind getLastChildRaw and setLastChild.
	 */
	private Node2 parent2;
	private XmlName namespaceInfo;

	public XmlElement(QualifiedName name, DocumentImpl ownerDocument) {
		super(ownerDocument);
		this.inner = name;
		this.namespaceInfo = XmlName.forName(this.inner.getLocalName());
		this.attributes = new XmlNamespaceCollection(this);
	}

	@Override
	public String getBaseUri() {
		return this.inner.getLocalName();
	}

	@Override
	public String getNodeValue() {
		return this.inner.getShortName();
	}

	@Override
	public String getNamespaceUri() {
		return this.inner.getNamespaceUri();
	}

	/**
	 * Stores the string-table copy of value as the namespace URI of inner, not as a separate
	 * value; getNodeValue still returns the short name.
	 */
	@Override
	public void setNodeValue(String value) {
		this.inner.setNamespaceUri(this.getOwnerDocument2().getStringTable().add(value));
	}

	public XmlName getNamespaceInfo() {
		return namespaceInfo;
	}

	@Override
	public String getNamespace() {
		return this.namespaceInfo.getNormalizedName();
	}

	@Override
	public String getAttribute(String name) {
		AttributeNode attributeNode = findAttributeNode(name);
		if (attributeNode == null) {
			return null;
		} else {
			return attributeNode.getValue();
		}

	}

	/**
	 * An existing attribute is updated in place. Otherwise a node is obtained from the owner
	 * document's getElementById with the same name, given the value, and added through
	 * setAttributeNode, which requires it to be an ElementNode.
	 */
	@Override
	public void setAttribute(String name, String value) {
		AttributeNode attributeNode = findAttributeNode(name);
		if (attributeNode != null) {
			attributeNode.setValue(value);
		} else {
			attributeNode = this.getOwnerDocument2().getElementById(name);
			attributeNode.setValue(value);
			this.setAttributeNode(attributeNode);
		}

	}

	/**
	 * Removes the attribute named by the argument from the collection; nothing is returned.
	 */
	@Override
	public void indexOfAttribute(String prefix) {
		this.attributes.removeNamedItem(prefix);
	}

	public AttributeNode getAttribute2(String name) {
		return this.findAttributeNode(name);
	}

	public XmlNamespaceCollection getAttributes2() {
		return this.attributes;
	}

	public AttributeList getAttributeMap() {
		return this.attributes;
	}

	/**
	 * Because of the cast, only ElementNode attributes can be added; any other AttributeNode
	 * implementation raises ClassCastException.
	 */
	@Override
	public AttributeNode setAttributeNode(AttributeNode newAttr) {
		return this.attributes.addNamespace((ElementNode) newAttr);
	}

	@Override
	public String getAttributeNs(String namespaceUri, String localName) {
		AttributeNode attributeNode = this.attributes.getNamedItemNs(namespaceUri, localName);
		if (attributeNode != null) {
			return attributeNode.getValue();
		}
		return null;
	}

	@Override
	public void setAttributeNsValue(String namespaceUri, String localName, String value) {
		AttributeNode attributeNode = this.attributes.getNamedItemNs(namespaceUri, localName);
		if (attributeNode != null) {
			attributeNode.setValue(value);
		} else {
			// A missing attribute is created by the owner document's createElementNS, then given
			// the value and added as in setAttribute.
			attributeNode = this.getOwnerDocument2().createElementNS(namespaceUri, localName);
			attributeNode.setValue(value);
			this.setAttributeNode(attributeNode);
		}
	}

	@Override
	public void removeAttributeNs(String namespaceUri, String localName) {
		this.attributes.removeNamedItemNs(namespaceUri, localName);
	}

	@Override
	public AttributeNode getAttributeNode(String namespaceUri, String localName) {
		return this.attributes.getNamedItemNs(namespaceUri, localName);
	}

	/**
	 * Hands attr to the collection's setNamedItemNode and returns whatever that call returns.
	 */
	@Override
	public AttributeNode getAttributeNodeNs(AttributeNode attr) {
		return this.attributes.setNamedItemNode(attr);
	}

	@Override
	public NodeCollection getElementsByTagNameNs(String namespaceUri, String trueLocalName) {
		return new ChildNodeList(this, namespaceUri, trueLocalName);
	}

	/**
	 * Uses the collection's findByName, while getAttribute goes through getNamedItem; both take
	 * the plain name.
	 */
	@Override
	public boolean hasAttribute(String name) {
		return this.getAttributes2().findByName(name) != null;
	}

	@Override
	public boolean hasAttributeNs(String namespaceUri, String localName) {
		return this.attributes.getNamedItemNs(namespaceUri, localName) != null;
	}

	@Override
	public NodeValidator getSchemaInfo() {
		return new XmlNodeInfo(this);
	}

	/**
	 * Sets the matching attribute's read-only flag to isId; a name with no attribute is ignored
	 * without error.
	 */
	@Override
	public void setIdAttribute(String name, boolean isId) {
		ElementNode attribute = this.findAttributeNode(name);
		if (attribute != null) {
			attribute.setReadOnly(isId);
		}

	}

	@Override
	public void setIdAttributeNs(String namespaceUri, String localName, boolean isId) {
		AttributeNode attributeNode = this.getAttributeNode(namespaceUri, localName);
		if (attributeNode != null) {
			((ElementNode) attributeNode).setReadOnly(isId);
		}

	}

	/**
	 * Looks up by attr.getName() on this element, so the flag lands on this element's attribute of
	 * that name, not necessarily on attr itself.
	 */
	@Override
	public void setIdAttributeNode(AttributeNode attr, boolean isId) {
		ElementNode attribute = this.findAttributeNode(attr.getName());
		if (attribute != null) {
			attribute.setReadOnly(isId);
		}

	}

	@Override
	public AttributeNode removeAttributeNode(AttributeNode oldAttr) {
		return this.attributes.removeNamedItemNode(oldAttr);
	}

	public NodeList2 getElementsByTagName2(String tagname) {
		return new ChildNodeList(this, tagname);
	}

	/**
	 * The descendant elements whose tag name is any of the given names, in document order.
	 */
	public NodeList2 getNamedElements(com.aspose.slides.Collections.Generic.IGenericEnumerable<String> names) {
		return new ChildNodeList(this, names);
	}

	/**
	 * The direct child elements with the given tag name (compared without regard to case), in
	 * document order.
	 */
	public com.aspose.slides.Collections.Generic.List<Node2> getChildrenByTagName(String tagname) {
		com.aspose.slides.Collections.Generic.List<Node2> result = new com.aspose.slides.Collections.Generic.List<Node2>();
		ElementNameFilter filter = new ElementNameFilter(tagname);
		for (Node2 child = this.getFirstChild2(); child != null; child = child.getNextSibling2()) {
			if (filter.acceptNode(child) == com.aspose.markup.w3c.dom2.traversal.NodeFilterFlags.FILTER_ACCEPT) {
				result.addItem(child);
			}
		}
		return result;
	}

	/**
	 * With no children there is nothing to select. Otherwise the selector starts at the first
	 * child with an ElementNameFilter for tagname, and its result is cast to XmlElement.
	 */
	public XmlElement selectChild(String tagname) {
		if (this.getFirstChild2() == null) {
			return null;
		} else {
			NodeSelector nodeSelector = new NodeSelector(this.getFirstChild2(), 1, new ElementNameFilter(tagname), false);
			return TypeConverter.cast(nodeSelector.select(), XmlElement.class);
		}
	}

	/**
	 * A null argument gives false before the comparison, so a null namespaceInfo and a null name
	 * never count as the same.
	 */
	public boolean isSameNamespace(XmlName name) {
		if (TypeUtil.areEqual((Object) null, name)) {
			return false;
		} else {
			return TypeUtil.areEqual(this.namespaceInfo, name);
		}
	}

	/**
	 * Requires the owner document's first child to hold a Context under "LS"; a missing or
	 * different property fails with NullPointerException or ClassCastException.
	 */
	@Override
	public String getTagName() {
		return ((Context) this.getOwnerDocument2().getFirstChild3().getProperty("LS", null)).getLoader()
				.getNodeUri(this);
	}

	@Override
	public void setTagName(String value) {
		throw new UnsupportedOperation();
	}

	/**
	 * Installs a new ElementFilter for this element as the loader's spec before asking for the
	 * URI; the spec is not restored afterwards, so the loader keeps it.
	 */
	@Override
	public String getBaseName() {
		Context documentContext = (Context) this.getOwnerDocument2().getFirstChild3().getProperty("LS",
				null);
		Loader loader = documentContext.getLoader();
		loader.setSpec(new ElementFilter(this));
		return loader.getNodeUri(this);
	}

	@Override
	public void setBaseName(String value) {
		throw new UnsupportedOperation();
	}

	@Override
	public String getLocalName() {
		return this.getNamespace();
	}

	@Override
	public byte getNodeType() {
		return 1;
	}

	/**
	 * The copy is created from the namespace URI, local name and short name. Attributes are cloned
	 * deeply whatever deep is and added straight to the copy's collection. Children are copied
	 * only when deep is true, each recursively with the same flag.
	 */
	@Override
	public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep) {
		XmlElement clone = (XmlElement) this.getOwnerDocument2().createNode(this.getNamespaceUri(),
				this.getBaseUri(), this.getNodeValue());
		if (this.hasAttributes()) {
			Iterator iterator = this.attributes.iterator();

			while (iterator.hasNext()) {
				ElementNode attributeClone = (ElementNode) ((AttributeNode) iterator.next()).cloneDeep(true);
				clone.getAttributes2().addItem(attributeClone);
			}
		}

		if (deep) {
			for (Node2 child = this.getFirstChild2(); child != null; child = child.getNextSibling2()) {
				clone.addChild(child.cloneDeep(deep));
			}
		}

		return clone;
	}

	@Override
	public NodeEditor getFirstElementChild() {
		// The walker is rooted at this element and disposed in finally, even though the result is
		// returned from inside try.
		TreeWalker traversal = this.getOwnerDocument2().createTreeWalker(this, 1, null, false);
		try {
			return TypeConverter.cast(traversal.getFirstChild(), XmlElement.class);
		} finally {
			if (traversal != null) {
				traversal.dispose();
			}

		}
	}

	@Override
	public NodeEditor getLastElementChild() {
		TreeWalker traversal = this.getOwnerDocument2().createTreeWalker(this, 1, null, false);
		try {
			return TypeConverter.cast(traversal.getLastChild(), XmlElement.class);
		} finally {
			if (traversal != null) {
				traversal.dispose();
			}

		}
	}

	@Override
	public NodeEditor getPreviousElementSibling() {
		Node2 sibling = this.getPreviousSibling2();
		if (sibling == null) {
			return null;
		} else {
			// The traversal starts at the previous sibling; its current node, cast to XmlElement,
			// is returned, and the traversal is disposed before returning.
			Traversal traversal = this.getOwnerDocument2().createTraversal(sibling, 1, null, false);
			try {
				return TypeConverter.cast(traversal.getCurrentNode(), XmlElement.class);
			} finally {
				if (traversal != null) {
					traversal.dispose();
				}
			}
		}
	}

	@Override
	public NodeEditor getNextElementSibling() {
		if (this.getNextSibling2() == null) {
			return null;
		} else {
			Traversal traversal = this.getOwnerDocument2().createTraversal(this.getNextSibling2(), 1, null,
					false);
			try {
				return TypeConverter.cast(traversal.getCurrentNode(), XmlElement.class);
			} finally {
				if (traversal != null) {
					traversal.dispose();
				}
			}
		}
	}

	@Override
	public long getChildElementCount() {
		// Walks the direct children on every call, so the cost grows with the number of
		// children.
		long count = 0;
		for (Node2 child = this.getFirstChild2(); child != null; child = child.getNextSibling2()) {
			// Type 1 is the value getNodeType reports for XmlElement itself.
			if (child.getNodeType() == 1) {
				count++;
			}
		}
		return count;
	}

	@Override
	Node2 getLastChildRaw() {
		return this.parent2;
	}

	@Override
	void setLastChild(Node2 value) {
		this.parent2 = value;
	}

	@Override
	public AttributeList getAttributes() {
		return this.getAttributes2();
	}

	@Override
	public NodeCollection getElementsByTagName(String localName) {
		return this.getElementsByTagName2(localName);
	}

	@Override
	public AttributeNode getElementById(String id) {
		return this.findAttributeNode(id);
	}

	/**
	 * getAttribute, setAttribute, getAttribute2, getElementById, setIdAttribute and
	 * setIdAttributeNode all end in this cast of the collection's getNamedItem result to
	 * ElementNode.
	 */
	public ElementNode findAttributeNode(String name) {
		return TypeConverter.cast(this.attributes.getNamedItem(name), ElementNode.class);
	}
}
