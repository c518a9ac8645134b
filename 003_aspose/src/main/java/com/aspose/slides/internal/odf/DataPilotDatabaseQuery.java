package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The database source of an ODF data pilot table, table:database-source-query (database name and
 * query name), under the name data pilot tables use. Reading and writing are those of
 * DatabaseQuery, the same element of database ranges.
 */
public class DataPilotDatabaseQuery extends DatabaseQuery
{
	public DataPilotDatabaseQuery(XmlReader reader)
	{
		super(reader);
	}
}
