/*
 * Models one ODF table row: a repeat count, style names, a visibility code and an ordered list of
 * cells and covered cells. The reading constructor fills these from attributes and children, and
 * createCell appends new cells for callers building a row. writeTo writes each attribute only
 * where it differs from its default, then writes every cell under its stored tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableRow
	extends com.aspose.slides.internal.odf.ElementReader
{
	/**
	 * Holds the result of parseUnsignedInt in a long. It defaults to 1, meaning the row appears
	 * once.
	 */
	private long rowsRepeated;

	private java.lang.String styleName;

	private java.lang.String defaultCellStyleName;

	private int visibility;

	private List<NamedElement> cells;

	/**
	 * Computed once from the visible keyword. Both the default and the check in writeTo compare
	 * against it, so visible rows get no visibility attribute.
	 */
	public static final int VISIBLE = Visibility.parse("visible");

	/**
	 * Indices 0 to 3 are attributes, and 4 and 5 are the two cell tags shared by the reader,
	 * createCell and writeTo.
	 */
	private static final NameIndex elementNames = new NameIndex("table:number-rows-repeated", "table:style-name",
			"table:default-cell-style-name", "table:visibility", "table-cell", "covered-table-cell");

	public TableRow(final XmlReader reader)
	{
		initialize();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (elementNames.indexOf(name))
				{
				case 0:
					{
						rowsRepeated = ElementReader.parseUnsignedInt(value);
						return true;
					}
				case 1:
					{
						styleName = value;
						return true;
					}
				case 2:
					{
						defaultCellStyleName = value;
						return true;
					}
				case 3:
					{
						visibility = Visibility.parse(value);
						return true;
					}
				default:
					return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
				case 4:
					{
						TableCell2 cell = new TableCell2(reader);
						cells.addItem(new NamedElement("table-cell", cell));
						break;
					}
				case 5:
					{
						CoveredTableCell coveredCell = new CoveredTableCell(reader);
						cells.addItem(new NamedElement("covered-table-cell", coveredCell));
						break;
					}
				default:
					return false;
				}
				return true;
			}
		});
	}

	public TableRow()
	{
		initialize();
	}

	private void initialize()
	{
		rowsRepeated = 1;
		visibility = VISIBLE;
		cells = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		// The low 32 bits are compared with 1. A row repeated 3 times writes
		// table:number-rows-repeated as "3", while the default of 1 writes nothing.
		if ((rowsRepeated & 0xFFFFFFFFL) != 1)
			writer.writeAttributeString("table:number-rows-repeated", NumberParser.toXmlString(rowsRepeated));

		if (styleName != null)
			writer.writeAttributeString("table:style-name", styleName);
		if (defaultCellStyleName != null)
			writer.writeAttributeString("table:default-cell-style-name", defaultCellStyleName);
		// Visibility.format turns the stored code back into the keyword form that was parsed on
		// read.
		if (visibility != VISIBLE)
			writer.writeAttributeString("table:visibility", Visibility.format(visibility));

		// Cells and covered cells share one list, so their interleaving in the source is kept on
		// write.
		Iterator iterator = cells.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement element = (NamedElement)iterator.next();
				switch (elementNames.indexOf(element.getName()))
				{
				case 4:
					((TableCell2)element.getElement()).writeTo("table", writer, element.getName());
					break;
				case 5:
					((CoveredTableCell)element.getElement()).writeTo("table", writer, element.getName());
					break;
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	/**
	 * Appends an empty cell for the given tag and returns it: "table-cell" gives a TableCell2,
	 * "covered-table-cell" gives a CoveredTableCell, and any other name throws "Wrong element: "
	 * followed by the name. New cells go after existing ones, so the order of calls is the output
	 * order.
	 */
	public final NamedElement createCell(String name)
	{
		NamedElement element;

		switch (elementNames.indexOf(name))
		{
		case 4:
			element = new NamedElement("table-cell", new TableCell2());
			break;
		case 5:
			element = new NamedElement("covered-table-cell", new CoveredTableCell());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}

		cells.addItem(element);
		return element;
	}

	public final java.lang.String getStyleName()
	{
		return styleName;
	}

	public final void setStyleName(java.lang.String value)
	{
		styleName = value;
	}

	public final java.lang.String getDefaultCellStyleName()
	{
		return defaultCellStyleName;
	}

	/**
	 * Returns the list itself, so a caller's edits change what writeTo emits.
	 */
	public final List<NamedElement> getCells()
	{
		return cells;
	}
}
