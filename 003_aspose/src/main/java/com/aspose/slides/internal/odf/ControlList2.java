package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The embedded controls of a worksheet (controls: control entries with their relationship ids and
 * properties). It is kept whole as raw outer XML and written back verbatim (see NamespaceScope).
 */
public class ControlList2 extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public ControlList2(XmlReader reader)
	{
		super(reader);
	}
}
