package com.aspose.slides.ms.System.Xml;

/**
 * A forward-only reader over a node of a document already in memory (the runtime's
 * XmlNodeReader): it yields the node and its subtree node by node, with the namespace
 * declarations of the node's ancestors in scope. A document is read from its document element.
 */
public class XmlNodeReader extends XmlReaderOptions
{
	public XmlNodeReader(XmlNode node)
	{
		super(rootOf(node).getOuterXml(), XmlNodeType.Element, scopeOf(rootOf(node)));
	}

	private static XmlNode rootOf(XmlNode node)
	{
		if (node == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("node");
		if (node instanceof XmlDocument)
		{
			XmlElement root = ((XmlDocument) node).getDocumentElement();
			if (root == null)
				throw new com.aspose.slides.exceptions.InvalidOperationException("The document has no document element.");
			return root;
		}
		return node;
	}

	// the prefixes declared on the ancestors, nearest first, so that the subtree reads as it stands
	private static ParserContext scopeOf(XmlNode node)
	{
		XmlDocument doc = node.getOwnerDocument();
		XmlNameTable nameTable = doc != null ? doc.getNameTable() : new NameTable();
		XmlNamespaceManager scope = new XmlNamespaceManager(nameTable);
		for (XmlNode p = node.parent; p != null; p = p.parent)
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
		return new ParserContext(nameTable, scope, null, 0);
	}
}
