package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:pivotFmts element of a chart (the formats of its pivot chart data points), kept whole as
 * raw outer XML and written back verbatim (see NamespaceScope).
 */
public class PivotFmtsElement extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public PivotFmtsElement(XmlReader reader)
	{
		super(reader);
	}
}
