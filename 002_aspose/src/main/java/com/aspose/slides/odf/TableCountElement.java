package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:table-count element, a table count. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TableCountElement extends PreservedElement
{
	public TableCountElement()
	{
	}

	public TableCountElement(XmlReader reader)
	{
		super(reader);
	}
}
