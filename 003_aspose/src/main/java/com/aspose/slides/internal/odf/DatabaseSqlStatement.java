/*
 * Holds a SQL-based database source: the database name, the statement text and a parse flag.
 * Reading sets the flag's default, lets readAttributes overwrite whichever of the three attributes
 * are present, and skips nested content. writeTo always writes the name and the statement, and
 * writes the flag only when it is true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Representation of <strong>table:database-source-sql</strong> element.
 */
public class DatabaseSqlStatement extends ElementReader
{
	/// <summary>
	/// Gets or sets <strong>table:database-name</strong> attribute.
	/// </summary>
	private String databaseName;

	/// <summary>
	/// Gets or sets <strong>table:sql-statement</strong> attribute.
	/// </summary>
	private String sqlStatement;

	/// <summary>
	/// Gets or sets <strong>table:parse-sql-statement</strong> attribute.
	/// </summary>
	private boolean parseSqlStatement;

	private static final NameIndex attributeKeys = new NameIndex(
		"table:database-name", "table:sql-statement",
		"table:parse-sql-statement"
	);

	/**
	 * Called before readAttributes in the reading constructor, so an absent
	 * table:parse-sql-statement leaves false, which writeTo then omits.
	 */
	private void initDefaults()
	{
		parseSqlStatement = false;
	}

	public DatabaseSqlStatement(final XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeKeys.indexOf(name))
				{
				case 0:
					DatabaseSqlStatement.this.databaseName = value;
					return true;
				case 1:
					DatabaseSqlStatement.this.sqlStatement = value;
					return true;
				case 2:
					// Converted by NumberParser.toBoolean and the input text is not kept, so
					// writeTo emits the literal "true" when the flag is set.
					DatabaseSqlStatement.this.parseSqlStatement = NumberParser
						.toBoolean(value);
					return true;
				default:
					return false;
				}
			}
		});
		skipChildren(reader);
	}

	public DatabaseSqlStatement()
	{
		initDefaults();
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		writer.writeUriAttribute("table:database-name", databaseName);
		writer.writeUriAttribute("table:sql-statement", sqlStatement);
		// Because the check already requires true, the ternary always produces "true" here.
		if (parseSqlStatement)
			writer.writeUriAttribute("table:parse-sql-statement", parseSqlStatement
				? "true" : "false");
		writer.writeEndElement();
	}
}
