package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table-row-group element, a table row group. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TableRowGroupElement extends PreservedElement
{
	public TableRowGroupElement()
	{
	}

	public TableRowGroupElement(XmlReader reader)
	{
		super(reader);
	}
}
