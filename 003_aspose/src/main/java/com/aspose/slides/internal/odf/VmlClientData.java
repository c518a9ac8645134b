package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The spreadsheet client data of a VML shape (x:ClientData: its ObjectType and the many
 * x:* settings of form controls, notes and the like). It is kept as raw outer XML and written back
 * verbatim.
 */
public class VmlClientData extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it, so the caller must not
	 * read again before looking at the next node.
	 */
	public VmlClientData(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Empty client data, which writes nothing until content is set.
	 */
	public VmlClientData()
	{
		setContent("");
	}
}
