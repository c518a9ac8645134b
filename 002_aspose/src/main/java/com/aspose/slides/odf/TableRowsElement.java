package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table-rows element, a table rows. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TableRowsElement extends PreservedElement
{
	public TableRowsElement()
	{
	}

	public TableRowsElement(XmlReader reader)
	{
		super(reader);
	}
}
