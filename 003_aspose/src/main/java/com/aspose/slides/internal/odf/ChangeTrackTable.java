/*
 * Reads a change-tracked table element into a table id, an optional cell position and an optional
 * tracked table cell, then writes them back. The constructor reads the attributes first and the
 * child elements second, both from the same reader. writeTo writes only the parts that are
 * non-null, and writes each child under the "table" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChangeTrackTable extends ElementReader
{
	private String tableId;
	private CellPosition cellAddress;
	private TableCell trackedTableCell;

	/**
	 * One lookup table serves both passes. Index 0 matches the qualified attribute name, while
	 * indices 1 and 2 match child local names, so each handler acts only on its own indices and
	 * sends the rest to its default branch.
	 */
	private static final NameIndex attributes = new NameIndex
	(
		"table:id",
		"cell-address",
		"change-track-table-cell"
	);

	public ChangeTrackTable(XmlReader reader)
	{
		super();
		
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributes.indexOf(name))
				{
					case 0:
						tableId = value;
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (attributes.indexOf(reader.getLocalName()))
				{
					case 1:
						cellAddress = new CellPosition(reader);
						break;
					case 2:
						trackedTableCell = new TableCell(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	public ChangeTrackTable()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		{
			if (tableId != null)
				writer.writeUriAttribute("table:id", tableId);

			if (cellAddress != null)
				cellAddress.writeTo("table", writer, "cell-address");
			
			if (trackedTableCell != null)
				trackedTableCell.writeTo("table", writer, "change-track-table-cell");
		}

		writer.writeEndElement();
	}
}
