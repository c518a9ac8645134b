/*
 * Holds a table-based database source made of a database name and a table name, both kept as raw
 * strings. The reading constructor stores them from the matching attributes and skips any nested
 * content. writeTo writes both back in the same order, between the element start and end.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Representation of <strong>table:database-source-table</strong> element.
 */
public class DatabaseTableSource extends ElementReader
{
	/// <summary>
	/// Gets or sets <strong>table:database-name</strong> attribute.
	/// </summary>
	private String databaseName;

	/// <summary>
	/// Gets or sets <strong>table:database-table-name</strong> attribute.
	/// </summary>
	private String databaseTableName;

	private static final NameIndex attributeKeys = new NameIndex("table:database-name", "table:database-table-name");

	public DatabaseTableSource(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Attribute names are matched with their table: prefix; any other name returns
				// false to readAttributes.
				switch (attributeKeys.indexOf(name))
				{
				case 0:
					DatabaseTableSource.this.databaseName = value;
					return true;
				case 1:
					DatabaseTableSource.this.databaseTableName = value;
					return true;
				default:
					return false;
				}
			}
		});
		// Nested elements hold nothing this class keeps, so the reader is moved past them.
		skipChildren(reader);
	}

	public DatabaseTableSource()
	{
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		writer.writeUriAttribute("table:database-name", databaseName);
		writer.writeUriAttribute("table:database-table-name", databaseTableName);
		writer.writeEndElement();
	}
}
