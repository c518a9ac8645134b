package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The database source of an ODF data pilot table, table:database-source-table (database name and
 * table name), under the name data pilot tables use. Reading and writing are those of
 * DatabaseTableSource, the same element of database ranges.
 */
public class DataPilotDatabaseTableSource extends DatabaseTableSource
{
	public DataPilotDatabaseTableSource(XmlReader reader)
	{
		super(reader);
	}
}
