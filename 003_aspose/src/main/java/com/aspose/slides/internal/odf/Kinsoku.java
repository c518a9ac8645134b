package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The East Asian line-break rules of the presentation properties (kinsoku: language and the
 * characters that may not start or end a line). It is kept whole as raw outer XML and written back
 * verbatim (see NamespaceScope).
 */
public class Kinsoku extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public Kinsoku(XmlReader reader)
	{
		super(reader);
	}
}
