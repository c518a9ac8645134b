package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:protection element of a chart space (which parts of the chart are locked), kept whole as
 * raw outer XML and written back verbatim (see NamespaceScope).
 */
public class ProtectionElement extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public ProtectionElement(XmlReader reader)
	{
		super(reader);
	}
}
