package com.aspose.slides.ms.System.Xml;

/**
 * A parentless group of nodes of one document (the runtime's XmlDocumentFragment); inserting it
 * into a node moves its children there.
 */
public class XmlDocumentFragment extends XmlNode
{
	protected XmlDocumentFragment(XmlDocument doc)
	{
		super(doc);
	}

	@Override
	public int getNodeType()
	{
		return XmlNodeType.DocumentFragment;
	}

	@Override
	public String getName()
	{
		return "#document-fragment";
	}

	@Override
	boolean canHold(XmlNode child)
	{
		int t = child.getNodeType();
		return t != XmlNodeType.Attribute && t != XmlNodeType.Document && t != XmlNodeType.XmlDeclaration && t != XmlNodeType.DocumentFragment;
	}

	@Override
	public String getOuterXml()
	{
		return getInnerXml();
	}

	@Override
	public void writeTo(XmlWriter w)
	{
		writeContentTo(w);
	}
}
