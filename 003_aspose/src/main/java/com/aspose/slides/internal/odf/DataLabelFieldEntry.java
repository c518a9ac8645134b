package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;
import com.aspose.slides.ms.convert.fileio.StringReader;

/**
 * One entry of a data label field table (c15:dlblFTEntry): the link of a label text field to its
 * cell reference and the cached text of those cells (c15:dlblFieldTableCache). It is kept whole as
 * raw outer XML and written back verbatim; the cache is read from that XML when asked for.
 */
public class DataLabelFieldEntry extends NamespaceScope
{
	/**
	 * An entry of the given outer XML.
	 */
	DataLabelFieldEntry(String outerXml)
	{
		setContent(outerXml);
	}

	/**
	 * The cached text of the entry's cells; an empty cache when the entry holds none.
	 */
	public final StrLiteral getTableCache()
	{
		for (XmlNode node : childrenOf(getContent()))
		{
			if ("dlblFieldTableCache".equals(node.getLocalName()))
			{
				StringReader input = new StringReader(node.getOuterXml());
				try
				{
					XmlReaderOptions reader = new XmlReaderOptions(input);
					try
					{
						reader.setIgnoreWhitespace(true);
						// Skips to the element itself (node type 1).
						while (!reader.isEndOfInput() && reader.getNodeType() != XmlNodeType.Element)
						{
							reader.read();
						}
						if (!reader.isEndOfInput())
						{
							return new StrLiteral(reader);
						}
					}
					finally
					{
						reader.dispose();
					}
				}
				finally
				{
					input.dispose();
				}
			}
		}
		return new StrLiteral();
	}

	/**
	 * The child nodes of the root element of the given XML; none for null XML.
	 */
	static com.aspose.slides.Collections.Generic.List<XmlNode> childrenOf(String xml)
	{
		com.aspose.slides.Collections.Generic.List<XmlNode> children = new com.aspose.slides.Collections.Generic.List<XmlNode>();
		if (xml == null)
		{
			return children;
		}
		XmlDocument document = new XmlDocument();
		document.loadXml(xml);
		for (XmlNode node : (Iterable<XmlNode>) document.getDocumentElement())
		{
			children.addItem(node);
		}
		return children;
	}
}
