package com.aspose.slides.ms.System.Xml;

/**
 * What a reader of an XML fragment needs from around it: the name table, the prefixes already
 * bound, and the inherited xml:lang and xml:space.
 */
public class ParserContext
{
	private XmlNameTable nameTable;
	private XmlNamespaceManager namespaceManager;
	private String xmlLang;
	private int xmlSpace;

	public ParserContext(XmlNameTable nameTable, XmlNamespaceManager namespaceManager, String xmlLang, int xmlSpace)
	{
		this.namespaceManager = namespaceManager;
		this.nameTable = nameTable != null ? nameTable : (namespaceManager != null ? namespaceManager.getNameTable() : null);
		this.xmlLang = xmlLang == null ? "" : xmlLang;
		this.xmlSpace = xmlSpace;
	}

	public XmlNameTable getNameTable()
	{
		return nameTable;
	}

	public XmlNamespaceManager getNamespaceManager()
	{
		return namespaceManager;
	}

	public int getXmlSpace()
	{
		return xmlSpace;
	}
}
