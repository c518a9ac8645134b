package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table-row element, a table row. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TableRowElement extends PreservedElement
{
	public TableRowElement()
	{
	}

	public TableRowElement(XmlReader reader)
	{
		super(reader);
	}
}
