package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A table, table:table, under the name covered table cells use. Reading and writing are those of
 * Table2, which text blocks use for the same element.
 */
public class TableElement extends Table2
{
	public TableElement(XmlReader reader)
	{
		super(reader);
	}
}
