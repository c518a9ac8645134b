package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:pivotSource element of a chart space (the pivot table the chart is bound to), kept whole
 * as raw outer XML and written back verbatim (see NamespaceScope).
 */
public class PivotSourceElement extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public PivotSourceElement(XmlReader reader)
	{
		super(reader);
	}
}
