package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:printSettings element of a chart space (header, footer, margins and page setup), kept
 * whole as raw outer XML and written back verbatim (see NamespaceScope).
 */
public class PrintSettingsElement extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public PrintSettingsElement(XmlReader reader)
	{
		super(reader);
	}
}
