package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A conditional formatting block of a worksheet (conditionalFormatting: the cell ranges and their
 * cfRule rules). It is kept whole as raw outer XML and written back verbatim (see NamespaceScope).
 */
public class ConditionalFormatting extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public ConditionalFormatting(XmlReader reader)
	{
		super(reader);
	}
}
