package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One ext element of a chart extension list (c:extLst), kept whole as raw XML in a document (see XmlFragment), so an extension
 * this code does not model is written back unchanged and a known one can be edited through
 * getDocument.
 */
public class ExtensionPart2 extends XmlFragment
{
	/**
	 * Reads the whole ext element, leaving the reader on the node after it.
	 */
	public ExtensionPart2(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * An empty ext; its XML is given later through setContent.
	 */
	public ExtensionPart2()
	{
	}
}
