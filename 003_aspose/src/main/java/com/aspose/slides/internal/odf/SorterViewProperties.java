package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:sorterViewPr element of the view properties (the slide sorter view settings), kept whole as
 * raw outer XML and written back verbatim (see NamespaceScope).
 */
public class SorterViewProperties extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public SorterViewProperties(XmlReader reader)
	{
		super(reader);
	}
}
