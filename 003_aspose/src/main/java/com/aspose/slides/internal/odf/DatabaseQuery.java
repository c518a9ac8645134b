/*
 * Holds the database-name and query-name attributes of a database query source and writes them
 * back unchanged. The reading constructor captures both attributes by their prefixed names, then
 * skips any nested content. writeTo always emits both, in a fixed order, between the element start
 * and end.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Representation of <strong>table:database-source-query</strong> element.
 */
public class DatabaseQuery extends ElementReader
{
	private String databaseName;

	private String queryName;

	private static final NameIndex attributeKeys = new NameIndex("table:database-name", "table:query-name");

	public DatabaseQuery(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Cases 0 and 1 follow the order of attributeKeys; any other attribute returns
				// false to readAttributes.
				switch (attributeKeys.indexOf(name))
				{
				case 0:
					DatabaseQuery.this.databaseName = value;
					return true;
				case 1:
					DatabaseQuery.this.queryName = value;
					return true;
				default:
					return false;
				}
			}
		});
		skipChildren(reader);
	}

	public DatabaseQuery()
	{
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		writer.writeUriAttribute("table:database-name", databaseName);
		writer.writeUriAttribute("table:query-name", queryName);
		writer.writeEndElement();
	}
}
