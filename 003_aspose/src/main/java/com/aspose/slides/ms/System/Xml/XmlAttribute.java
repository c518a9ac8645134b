package com.aspose.slides.ms.System.Xml;

/**
 * An attribute of an element in an XML document tree (the runtime's XmlAttribute). Namespace
 * declarations are attributes too: xmlns and xmlns:prefix, in the xmlns namespace.
 */
public class XmlAttribute extends XmlNode
{
	private final String prefix;
	private final String localName;
	private final String namespaceURI;
	private String value = "";
	XmlElement ownerElement;

	protected XmlAttribute(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(doc);
		this.prefix = prefix == null ? "" : prefix;
		this.localName = localName;
		this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
	}

	@Override
	public int getNodeType()
	{
		return XmlNodeType.Attribute;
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

	@Override
	public String getValue()
	{
		return value;
	}

	@Override
	public void setValue(String value)
	{
		this.value = value == null ? "" : value;
	}

	@Override
	public String getInnerText()
	{
		return value;
	}

	@Override
	public void setInnerText(String value)
	{
		setValue(value);
	}

	/** The element the attribute belongs to, or null. */
	public XmlElement getOwnerElement()
	{
		return ownerElement;
	}

	@Override
	public XmlNode getParentNode()
	{
		return null;
	}

	/** A text node appended to an attribute adds its text to the value. */
	@Override
	public XmlNode appendChild(XmlNode newChild)
	{
		if (newChild.getNodeType() != XmlNodeType.Text && newChild.getNodeType() != XmlNodeType.EntityReference)
			throw new com.aspose.slides.exceptions.InvalidOperationException("The specified node cannot be inserted as the valid child of this node, because the specified node is the wrong type.");
		value = value + newChild.getInnerText();
		return newChild;
	}

	@Override
	public void writeTo(XmlWriter w)
	{
		w.writeAttributeString(prefix, localName, namespaceURI, value);
	}

	@Override
	public void writeContentTo(XmlWriter w)
	{
		w.writeString(value);
	}
}
