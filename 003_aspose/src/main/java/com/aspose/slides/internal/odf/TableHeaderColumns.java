/*
 * Parses and writes a header-column set, which, like TableColumns2, accepts only table-column
 * children, kept in document order. writeTo emits them inside an element whose prefix and name the
 * caller passes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableHeaderColumns
	extends com.aspose.slides.internal.odf.ElementReader
{
	private List<TableColumn2> columns;

	/**
	 * Single-entry index: table-column maps to 0, and any other local name falls to default and is
	 * not taken.
	 */
	private static final NameIndex columnNames = new NameIndex("table-column");

	public TableHeaderColumns(final XmlReader reader)
	{
		initialize();

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (columnNames.indexOf(reader.getLocalName()))
				{
				case 0:
					{
						TableColumn2 column = new TableColumn2(reader);
						columns.addItem(column);
						return true;
					}
				default:
					return false;
				}
			}
		});
	}

	public TableHeaderColumns()
	{
		initialize();
	}

	private void initialize()
	{
		columns = new List<TableColumn2>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		Iterator iterator = columns.iterator();
		try
		{
			// Children are always written as table:table-column, independent of the prefix given
			// for this element.
			while (iterator.hasNext())
				((TableColumn2)iterator.next()).writeTo("table", writer, "table-column");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}
}
