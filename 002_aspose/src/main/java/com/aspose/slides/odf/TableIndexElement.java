package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table-index element, a table index. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TableIndexElement extends PreservedElement
{
	public TableIndexElement()
	{
	}

	public TableIndexElement(XmlReader reader)
	{
		super(reader);
	}
}
