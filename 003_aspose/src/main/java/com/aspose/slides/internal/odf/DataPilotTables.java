/*
 * Reads a container element whose data-pilot-table children are each parsed into a DataPilotTable
 * and kept in document order, then writes them back in that same order. The reading constructor
 * fills the list as readChildren walks the children, while the no-argument constructor leaves it
 * empty. writeTo emits the container under the given prefix and name, hands each table to its own
 * writeTo with the table prefix, then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Representation of <strong>table:data-pilot-tables</strong> element.
 */
public class DataPilotTables extends ElementReader
{
	private List<DataPilotTable> dataPilotTables;

	private static final NameIndex dataPilotTableTag = new NameIndex("data-pilot-table");

	public DataPilotTables(final XmlReader reader)
	{
		initFields();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Only the local name is compared, so any prefix on the child tag is ignored; any
				// other child returns false and is left unhandled here.
				switch (dataPilotTableTag.indexOf(reader.getLocalName()))
				{
				case 0:
					DataPilotTable dataPilotTable = new DataPilotTable(reader);
					dataPilotTables.addItem(dataPilotTable);
					return true;
				default:
					return false;
				}
			}
		});
	}

	public DataPilotTables()
	{
		initFields();
	}

	private void initFields()
	{
		dataPilotTables = new List<DataPilotTable>();
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		Iterator iterator = dataPilotTables.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((DataPilotTable)iterator.next()).writeTo("table", writer, "data-pilot-table");
			}
		}
		finally
		{
			// Runs even when a table's writeTo throws, releasing the iterator if it implements
			// IDisposable.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}
}
