package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table-header-rows element, a table header rows. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TableHeaderRowsElement extends PreservedElement
{
	public TableHeaderRowsElement()
	{
	}

	public TableHeaderRowsElement(XmlReader reader)
	{
		super(reader);
	}
}
