package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The database source of an ODF data pilot table, table:database-source-sql (database name, SQL
 * statement and the parse flag), under the name data pilot tables use. Reading and writing are
 * those of DatabaseSqlStatement, the same element of database ranges.
 */
public class DataPilotDatabaseSqlStatement extends DatabaseSqlStatement
{
	public DataPilotDatabaseSqlStatement(XmlReader reader)
	{
		super(reader);
	}
}
