package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:objectDefaults element of a theme (default shape, line and text box formats), kept whole
 * as raw outer XML and written back verbatim (see NamespaceScope).
 */
public class ObjectDefaults extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public ObjectDefaults(XmlReader reader)
	{
		super(reader);
	}
}
