/*
 * Wraps a run of table-column elements: the reading constructor parses each table-column child
 * into a TableColumn2 and appends it, and writeTo re-emits them in the same order inside one
 * element whose prefix and name the caller supplies.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableColumns2
	extends com.aspose.slides.internal.odf.ElementReader
{
	/**
	 * A plain list without tags, because only one child kind is accepted. It is private with no
	 * accessor, so only the reading constructor fills it.
	 */
	private List<TableColumn2> columns;

	private static final NameIndex columnNames = new NameIndex("table-column");

	public TableColumns2(final XmlReader reader)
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

	/**
	 * The no-arg constructor leaves the list empty, so writeTo then emits the element with no
	 * children.
	 */
	public TableColumns2()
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
			// The child tag and prefix are fixed as table:table-column, whatever prefix was passed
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
