package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text properties element of a chart element (its default text body and paragraph formatting),
 * kept whole as raw outer XML and written back verbatim (see NamespaceScope).
 */
public class TextSettingsElement extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public TextSettingsElement(XmlReader reader)
	{
		super(reader);
	}
}
