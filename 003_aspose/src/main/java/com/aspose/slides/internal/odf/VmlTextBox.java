package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text box of a VML shape (v:textbox). Its content (w:txbxContent or HTML) is not modelled:
 * the whole element is kept as raw outer XML and written back verbatim.
 */
public class VmlTextBox extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it, so the caller must not
	 * read again before looking at the next node.
	 */
	public VmlTextBox(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * An empty text box, which writes nothing until its XML is set.
	 */
	public VmlTextBox()
	{
		setContent("");
	}

	/**
	 * Replaces the element by the given outer XML, for example "<v:textbox inset=\"0,0,0,0\"/>".
	 */
	public final void setXml(String xml)
	{
		setContent(xml);
	}

	/**
	 * The element as outer XML.
	 */
	public final String getXml()
	{
		return getContent();
	}
}
