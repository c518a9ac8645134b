package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;

/**
 * An element of an XML document tree (the runtime's XmlElement): a qualified name in a namespace,
 * its attributes (namespace declarations included, as xmlns attributes) and its children.
 * Documents may make their own subclasses through XmlDocument.createElement.
 */
public class XmlElement extends XmlNode
{
	private String prefix;
	private final String localName;
	private final String namespaceURI;
	private final XmlAttributeCollection attributes;
	private boolean isEmpty = true;

	protected XmlElement(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(doc);
		this.prefix = prefix == null ? "" : prefix;
		this.localName = localName;
		this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
		this.attributes = new XmlAttributeCollection(this);
	}

	@Override
	public int getNodeType()
	{
		return XmlNodeType.Element;
	}

	@Override
	public String getName()
	{
		return prefix.length() == 0 ? localName : prefix + ":" + localName;
	}

	@Override
	public String getLocalName()
	{
		return localName;
	}

	@Override
	public String getNamespaceURI()
	{
		return namespaceURI;
	}

	@Override
	public String getPrefix()
	{
		return prefix;
	}

	/** Changes the prefix of the qualified name; the local name and namespace stay as they are. */
	public void setPrefix(String value)
	{
		prefix = value == null ? "" : value;
	}

	@Override
	public XmlAttributeCollection getAttributes()
	{
		return attributes;
	}

	public boolean hasAttributes()
	{
		return attributes.getCount() > 0;
	}

	/** True when the element has no children and is written as one empty tag. */
	public boolean isEmpty()
	{
		return children.isEmpty() && isEmpty;
	}

	public void setEmpty(boolean value)
	{
		isEmpty = value;
		if (value)
			removeAll();
	}

	@Override
	boolean canHold(XmlNode child)
	{
		switch (child.getNodeType())
		{
			case XmlNodeType.Element:
			case XmlNodeType.Text:
			case XmlNodeType.CDATA:
			case XmlNodeType.Comment:
			case XmlNodeType.ProcessingInstruction:
			case XmlNodeType.Whitespace:
			case XmlNodeType.SignificantWhitespace:
			case XmlNodeType.EntityReference:
				return true;
			default:
				return false;
		}
	}

	/** The value of the attribute with the qualified name, or "" when there is none. */
	public String getAttribute(String name)
	{
		XmlAttribute a = attributes.getNamedItem(name);
		return a == null ? "" : a.getValue();
	}

	/** The value of the attribute with the local name and namespace URI, or "" when there is none. */
	public String getAttribute(String localName, String ns)
	{
		XmlAttribute a = attributes.getNamedItem(localName, ns);
		return a == null ? "" : a.getValue();
	}

	public XmlAttribute getAttributeNode(String name)
	{
		return attributes.getNamedItem(name);
	}

	public XmlAttribute getAttributeNode(String localName, String ns)
	{
		return attributes.getNamedItem(localName, ns);
	}

	public boolean hasAttribute(String name)
	{
		return attributes.getNamedItem(name) != null;
	}

	public boolean hasAttribute(String localName, String ns)
	{
		return attributes.getNamedItem(localName, ns) != null;
	}

	/** Sets the attribute with the qualified name, adding it when it is not there. */
	public void setAttribute(String name, String value)
	{
		XmlAttribute a = attributes.getNamedItem(name);
		if (a == null)
		{
			a = ownerDocument.createAttribute(name);
			attributes.append(a);
		}
		a.setValue(value);
	}

	/**
	 * Sets the attribute with the local name and namespace URI, adding it (with the prefix bound
	 * to that namespace here) when it is not there; returns the value.
	 */
	public String setAttribute(String localName, String ns, String value)
	{
		XmlAttribute a = attributes.getNamedItem(localName, ns);
		if (a == null)
		{
			String p = ns == null || ns.length() == 0 ? "" : getPrefixOfNamespace(ns);
			a = ownerDocument.createAttribute(p, localName, ns);
			attributes.append(a);
		}
		a.setValue(value);
		return value;
	}

	/** Same as setAttribute(localName, ns, value). */
	public String setAttributeNs(String localName, String ns, String value)
	{
		return setAttribute(localName, ns, value);
	}

	public XmlAttribute setAttributeNode(XmlAttribute attr)
	{
		return (XmlAttribute) attributes.setNamedItem(attr);
	}

	public void removeAttribute(String name)
	{
		XmlAttribute a = attributes.getNamedItem(name);
		if (a != null)
			attributes.remove(a);
	}

	public void removeAttribute(String localName, String ns)
	{
		XmlAttribute a = attributes.getNamedItem(localName, ns);
		if (a != null)
			attributes.remove(a);
	}

	/** The descendant elements with the qualified name ("*" for all), in document order. */
	public XmlNodeList getElementsByTagName(String name)
	{
		ArrayList<XmlNode> found = new ArrayList<XmlNode>();
		collectElements(found, name, null, null);
		return new XmlNodeList(found);
	}

	public XmlNodeList getElementsByTagName(String localName, String ns)
	{
		ArrayList<XmlNode> found = new ArrayList<XmlNode>();
		collectElements(found, null, localName, ns);
		return new XmlNodeList(found);
	}

	@Override
	public void setInnerText(String value)
	{
		super.setInnerText(value);
		if (value != null && value.length() == 0)
			isEmpty = false;
	}

	@Override
	public void writeTo(XmlWriter w)
	{
		w.writeStartElement(prefix, localName, namespaceURI);
		for (XmlAttribute a : attributes)
			a.writeTo(w);
		if (isEmpty())
			w.writeEndElement();
		else
		{
			writeContentTo(w);
			w.writeFullEndElement();
		}
	}
}
