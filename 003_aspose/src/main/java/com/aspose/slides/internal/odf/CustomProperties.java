package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The custom properties of a worksheet (customPr entries: a name and a relationship to the data).
 * It is kept whole as raw outer XML and written back verbatim (see NamespaceScope).
 */
public class CustomProperties extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public CustomProperties(XmlReader reader)
	{
		super(reader);
	}
}
