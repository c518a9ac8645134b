package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table-of-content element, a table of content. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TableOfContentElement extends PreservedElement
{
	public TableOfContentElement()
	{
	}

	public TableOfContentElement(XmlReader reader)
	{
		super(reader);
	}
}
