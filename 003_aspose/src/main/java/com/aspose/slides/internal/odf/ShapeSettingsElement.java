package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The shape properties element of a chart element (its fill, line and effects), kept whole as raw
 * outer XML and written back verbatim (see NamespaceScope).
 */
public class ShapeSettingsElement extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public ShapeSettingsElement(XmlReader reader)
	{
		super(reader);
	}
}
