package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The smart tags reference of the presentation properties (smartTags, a relationship id). It is
 * kept whole as raw outer XML and written back verbatim (see NamespaceScope).
 */
public class SmartTags extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public SmartTags(XmlReader reader)
	{
		super(reader);
	}
}
