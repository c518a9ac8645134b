package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.runtime.system.ArgumentException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A node of an in-memory XML document tree (the runtime's XmlNode): it has a kind, a name, a
 * parent, an ordered list of children and, for elements, attributes. Iterating a node visits its
 * children. The markup of a node and its subtree is given by getOuterXml and getInnerXml, and
 * writeTo copies it to an XmlWriter.
 */
public abstract class XmlNode implements Iterable<XmlNode>
{
	XmlDocument ownerDocument;
	XmlNode parent;
	final ArrayList<XmlNode> children = new ArrayList<XmlNode>();

	protected XmlNode(XmlDocument doc)
	{
		this.ownerDocument = doc;
	}

	/** One of the XmlNodeType constants. */
	public abstract int getNodeType();

	/** The qualified name (prefix:localName), or the fixed name of the node kind (#text ...). */
	public abstract String getName();

	public String getLocalName()
	{
		return getName();
	}

	public String getNamespaceURI()
	{
		return "";
	}

	public String getPrefix()
	{
		return "";
	}

	/** The text of text-like nodes and attributes; null for elements and documents. */
	public String getValue()
	{
		return null;
	}

	public void setValue(String value)
	{
		throw new InvalidOperationException("Cannot set a value on node type '" + getName() + "'.");
	}

	public XmlDocument getOwnerDocument()
	{
		return ownerDocument;
	}

	public XmlNode getParentNode()
	{
		return parent;
	}

	/** The element's attributes; null for other nodes. */
	public XmlAttributeCollection getAttributes()
	{
		return null;
	}

	/** The children, as a live list. */
	public XmlNodeList getChildNodes()
	{
		return new XmlNodeList(children);
	}

	public boolean hasChildNodes()
	{
		return !children.isEmpty();
	}

	public XmlNode getFirstChild()
	{
		return children.isEmpty() ? null : children.get(0);
	}

	public XmlNode getLastChild()
	{
		return children.isEmpty() ? null : children.get(children.size() - 1);
	}

	public XmlNode getNextSibling()
	{
		if (parent == null)
			return null;
		int i = parent.children.indexOf(this);
		return i >= 0 && i + 1 < parent.children.size() ? parent.children.get(i + 1) : null;
	}

	public XmlNode getPreviousSibling()
	{
		if (parent == null)
			return null;
		int i = parent.children.indexOf(this);
		return i > 0 ? parent.children.get(i - 1) : null;
	}

	public Iterator<XmlNode> iterator()
	{
		return new ArrayList<XmlNode>(children).iterator();
	}

	/** The first child element with the given qualified name, or null. */
	public XmlElement get_Item(String name)
	{
		for (XmlNode n : children)
		{
			if (n.getNodeType() == XmlNodeType.Element && n.getName().equals(name))
				return (XmlElement) n;
		}
		return null;
	}

	/** The first child element with the given local name and namespace URI, or null. */
	public XmlElement get_Item(String localName, String ns)
	{
		for (XmlNode n : children)
		{
			if (n.getNodeType() == XmlNodeType.Element && n.getLocalName().equals(localName) && n.getNamespaceURI().equals(ns))
				return (XmlElement) n;
		}
		return null;
	}

	// whether a node of this kind may hold the given child
	boolean canHold(XmlNode child)
	{
		return false;
	}

	/** Adds the node as the last child, first removing it from where it was. */
	public XmlNode appendChild(XmlNode newChild)
	{
		return insertBefore(newChild, null);
	}

	public XmlNode prependChild(XmlNode newChild)
	{
		return insertBefore(newChild, getFirstChild());
	}

	/**
	 * Inserts the node before refChild (at the end when refChild is null). The children of a
	 * document fragment are moved over one by one.
	 */
	public XmlNode insertBefore(XmlNode newChild, XmlNode refChild)
	{
		if (newChild == null)
			throw new ArgumentException("The node to insert is null.");
		XmlDocument doc = this instanceof XmlDocument ? (XmlDocument) this : ownerDocument;
		if (newChild.ownerDocument != doc && !(newChild instanceof XmlDocument))
			throw new ArgumentException("The node to be inserted is from a different document context.");
		if (refChild != null && refChild.parent != this)
			throw new ArgumentException("The reference node is not a child of this node.");
		if (newChild.getNodeType() == XmlNodeType.DocumentFragment)
		{
			for (XmlNode n : new ArrayList<XmlNode>(newChild.children))
				insertBefore(n, refChild);
			return newChild;
		}
		if (!canHold(newChild))
			throw new InvalidOperationException("The specified node cannot be inserted as the valid child of this node, because the specified node is the wrong type.");
		for (XmlNode p = this; p != null; p = p.parent)
		{
			if (p == newChild)
				throw new ArgumentException("The new child element is an ancestor of the parent node.");
		}
		if (newChild.parent != null)
			newChild.parent.removeChild(newChild);
		int NumberParser = refChild == null ? children.size() : children.indexOf(refChild);
		children.add(NumberParser, newChild);
		newChild.parent = this;
		return newChild;
	}

	public XmlNode removeChild(XmlNode oldChild)
	{
		if (oldChild == null || oldChild.parent != this)
			throw new ArgumentException("The node to be removed is not a child of this node.");
		children.remove(oldChild);
		oldChild.parent = null;
		return oldChild;
	}

	public XmlNode replaceChild(XmlNode newChild, XmlNode oldChild)
	{
		XmlNode next = oldChild.getNextSibling();
		removeChild(oldChild);
		insertBefore(newChild, next);
		return oldChild;
	}

	public void removeAll()
	{
		for (XmlNode n : new ArrayList<XmlNode>(children))
			removeChild(n);
	}

	/** The concatenated text of the node and its descendants. */
	public String getInnerText()
	{
		StringBuilder sb = new StringBuilder();
		appendText(sb);
		return sb.toString();
	}

	void appendText(StringBuilder sb)
	{
		for (XmlNode n : children)
			n.appendText(sb);
	}

	/** Replaces the children by one text node. */
	public void setInnerText(String value)
	{
		removeAll();
		if (value != null && value.length() > 0)
			appendChild(ownerDocument.createTextNode(value));
	}

	/** The markup of the node and its subtree. */
	public String getOuterXml()
	{
		StringBuilder sb = new StringBuilder();
		XmlTextWriter w = XmlDocument.stringWriter(sb);
		writeTo(w);
		w.flush();
		return sb.toString();
	}

	/** The markup of the children. */
	public String getInnerXml()
	{
		StringBuilder sb = new StringBuilder();
		XmlTextWriter w = XmlDocument.stringWriter(sb);
		writeContentTo(w);
		w.flush();
		return sb.toString();
	}

	/** Replaces the children by the nodes parsed from the markup, in this node's namespace scope. */
	public void setInnerXml(String value)
	{
		removeAll();
		XmlDocument doc = this instanceof XmlDocument ? (XmlDocument) this : ownerDocument;
		XmlNamespaceManager scope = new XmlNamespaceManager(doc.getNameTable());
		for (XmlNode p = this; p != null; p = p.parent)
		{
			XmlAttributeCollection attrs = p.getAttributes();
			if (attrs == null)
				continue;
			for (XmlAttribute a : attrs)
			{
				String declared = "xmlns".equals(a.getPrefix()) ? a.getLocalName() : "xmlns".equals(a.getName()) ? "" : null;
				if (declared != null && !scope.getNamespacesInScopeMap().containsKey(declared))
					scope.addNamespace(declared, a.getValue());
			}
		}
		XmlReader reader = new XmlReaderOptions(value, XmlNodeType.Element, new ParserContext(doc.getNameTable(), scope, null, 0));
		try
		{
			doc.readChildren(reader, this, true);
		}
		finally
		{
			reader.close();
		}
	}

	/** Writes the node and its subtree. */
	public abstract void writeTo(XmlWriter w);

	/** Writes the children. */
	public void writeContentTo(XmlWriter w)
	{
		for (XmlNode n : children)
			n.writeTo(w);
	}

	/** A copy of the node (with its subtree when deep) that belongs to the same document. */
	public XmlNode cloneNode(boolean deep)
	{
		return ownerDocument.importNode(this, deep);
	}

	/** The namespace URI bound to the prefix in this node's scope, or "" when it is not bound. */
	public String getNamespaceOfPrefix(String prefix)
	{
		if ("xml".equals(prefix))
			return "http://www.w3.org/XML/1998/namespace";
		if ("xmlns".equals(prefix))
			return "http://www.w3.org/2000/xmlns/";
		for (XmlNode p = this; p != null; p = p.parent)
		{
			XmlAttributeCollection attrs = p.getAttributes();
			if (attrs == null)
				continue;
			for (XmlAttribute a : attrs)
			{
				if (prefix.length() == 0 ? "xmlns".equals(a.getName()) : ("xmlns".equals(a.getPrefix()) && prefix.equals(a.getLocalName())))
					return a.getValue();
			}
			if (p.getNodeType() == XmlNodeType.Element && prefix.equals(p.getPrefix()))
				return p.getNamespaceURI();
		}
		return "";
	}

	/** A prefix bound to the namespace URI in this node's scope, or "" when there is none. */
	public String getPrefixOfNamespace(String ns)
	{
		for (XmlNode p = this; p != null; p = p.parent)
		{
			XmlAttributeCollection attrs = p.getAttributes();
			if (attrs == null)
				continue;
			for (XmlAttribute a : attrs)
			{
				if (ns.equals(a.getValue()))
				{
					if ("xmlns".equals(a.getPrefix()) && ns.equals(getNamespaceOfPrefix(a.getLocalName())))
						return a.getLocalName();
					if ("xmlns".equals(a.getName()) && ns.equals(getNamespaceOfPrefix("")))
						return "";
				}
			}
			if (p.getNodeType() == XmlNodeType.Element && ns.equals(p.getNamespaceURI()))
				return p.getPrefix();
		}
		return "";
	}

	/** The nodes the path expression selects, with prefixes resolved by the manager. */
	public XmlNodeList selectNodes(String xpath, XmlNamespaceManager nsmgr)
	{
		return new XmlNodeList(XmlPath.select(this, xpath, nsmgr));
	}

	public XmlNodeList selectNodes(String xpath)
	{
		return selectNodes(xpath, null);
	}

	/** The first node the path expression selects, or null. */
	public XmlNode selectSingleNode(String xpath, XmlNamespaceManager nsmgr)
	{
		ArrayList<XmlNode> found = XmlPath.select(this, xpath, nsmgr);
		return found.isEmpty() ? null : found.get(0);
	}

	public XmlNode selectSingleNode(String xpath)
	{
		return selectSingleNode(xpath, null);
	}

	// every descendant element matching the name ("*" matches all), in document order
	void collectElements(ArrayList<XmlNode> into, String name, String localName, String ns)
	{
		for (XmlNode n : children)
		{
			if (n.getNodeType() != XmlNodeType.Element)
				continue;
			boolean match = name != null
				? ("*".equals(name) || name.equals(n.getName()))
				: (("*".equals(localName) || localName.equals(n.getLocalName())) && ("*".equals(ns) || ns.equals(n.getNamespaceURI())));
			if (match)
				into.add(n);
			n.collectElements(into, name, localName, ns);
		}
	}
}
