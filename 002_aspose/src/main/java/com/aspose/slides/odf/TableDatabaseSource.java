package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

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

	/**
	 * The same as writeElement, under the name the data pilot table writes its source with.
	 */
	public void writeBody(String prefix, XmlWriter writer, String name)
	{
		writeElement(prefix, writer, name);
	}
}
