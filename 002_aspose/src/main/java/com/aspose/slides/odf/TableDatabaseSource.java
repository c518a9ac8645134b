package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The database-source-table element, a table database source. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TableDatabaseSource extends PreservedElement
{
	public TableDatabaseSource()
	{
	}

	public TableDatabaseSource(XmlReader reader)
	{
		super(reader);
	}
}
