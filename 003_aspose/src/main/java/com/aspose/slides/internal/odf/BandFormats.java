package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:bandFmts element of a surface chart (the formatting of its bands), kept whole as raw
 * outer XML and written back verbatim (see NamespaceScope).
 */
public class BandFormats extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public BandFormats(XmlReader reader)
	{
		super(reader);
	}
}
