package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A further chart element property element that the chart model does not read, kept whole as raw
 * outer XML and written back verbatim (see NamespaceScope).
 */
public class ExtraPropertiesElement extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public ExtraPropertiesElement(XmlReader reader)
	{
		super(reader);
	}
}
