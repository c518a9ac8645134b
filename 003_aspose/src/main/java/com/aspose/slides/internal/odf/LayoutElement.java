package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The layout element of a chart element (its manual position and size), kept whole as raw outer XML
 * and written back verbatim (see NamespaceScope).
 */
public class LayoutElement extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public LayoutElement(XmlReader reader)
	{
		super(reader);
	}
}
