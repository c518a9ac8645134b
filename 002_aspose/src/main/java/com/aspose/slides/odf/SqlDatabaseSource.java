package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The database-source-sql element, a sql database source. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class SqlDatabaseSource extends PreservedElement
{
	public SqlDatabaseSource()
	{
	}

	public SqlDatabaseSource(XmlReader reader)
	{
		super(reader);
	}
}
