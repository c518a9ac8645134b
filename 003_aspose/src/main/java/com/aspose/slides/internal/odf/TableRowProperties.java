package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The row properties of an ODF style, style:table-row-properties, under the name styles use.
 * Reading and writing are those of RowStyle (heights, optimal-height flag, background, breaks,
 * keep-together and the background image).
 */
public class TableRowProperties extends RowStyle
{
	public TableRowProperties(XmlReader reader)
	{
		super(reader);
	}

	public TableRowProperties()
	{
	}
}
