/*
 * Reads and writes the style of a table cell: an optional tcBdr borders element, at most one fill
 * choice kept as fill or fillRef, and an optional cell3D element. The reading constructor walks
 * the child elements once and stores each one it recognises. writeTo emits them back in the fixed
 * order borders, fill choice, cell3D, between its opening call and writeEndElement. The create
 * methods build empty parts for code that assembles a style without a reader, and they refuse to
 * replace a part that is already set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Стиль ячейки таблицы.
*/
public class TableCellStyle extends ElementReader
{

	private TableCellBorders tableBorders;

	private NamedElement fillStyle;

	private Cell3D cell3D;

	/**
	 * A name's position in this list is the case number used by the constructor, writeTo and
	 * createFillStyle, so adding or reordering names shifts every switch.
	 */
	private static final NameIndex elementNames = new NameIndex("tcBdr",
		"fill",
		"fillRef",
		"cell3D"
	);


	public TableCellStyle(XmlReader reader)
	{

		// A self-closing element has no children, so all three parts stay null.
		if (reader.isEmptyElement())
		{
			return;
		}

		String startName = reader.getName();
		boolean advanced = false;

		// Children that already moved the reader are not followed by another advance
		while ((advanced && !reader.isAtEnd()) || reader.advance())
		{
			// Cleared so that the next pass advances again unless a child sets it.
			advanced = false;

			// 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.areEqual(reader.getName(), startName))
			{
				return;
			}

			// 1: element
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}

			switch (elementNames.indexOf(reader.getName()))
			{
				case 0: tableBorders = new TableCellBorders(reader); break;
				// Only one fill choice is kept, so a later fill or fillRef sibling replaces an
				// earlier one.
				case 1: fillStyle = new NamedElement("fill", new FillProperties(reader)); break;
				case 2: fillStyle = new NamedElement("fillRef", new BackgroundReference(reader)); break;
				case 3:
					cell3D = new Cell3D(reader);
					advanced = true;
					break;
				// Unknown children are skipped whole, which leaves the reader on the following
				// node, so that node is examined without another advance.
				default: reader.skip(); advanced = true; break;
			}
		}
	}

	public TableCellStyle()
	{

	}
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (tableBorders != null)
		{
			tableBorders.writeTo("a", writer, "tcBdr");
		}

		if (fillStyle != null)
		{
			// The stored name picks the cast, so each name must stay paired with the element type
			// set for it in the constructor or createFillStyle.
			switch (elementNames.indexOf(fillStyle.getName()))
			{
				case 1: ((FillProperties)fillStyle.getElement()).writeTo("a", writer, fillStyle.getName()); break;
				case 2: ((BackgroundReference)fillStyle.getElement()).writeTo("a", writer, fillStyle.getName()); break;
			}
		}

		if (cell3D != null)
		{
			cell3D.writeTo("a", writer, "cell3D");
		}

		writer.writeEndElement();
	}

	public final TableCellBorders createTableBorders()
	{
		if (tableBorders != null)
		{
			throw new Exception("Only one <tcBdr> element can be added.");
		}

		tableBorders = new TableCellBorders();
		return tableBorders;
	}

	/**
	 * A null value clears cell3D, and any object that is not a Cell3D fails the cast with
	 * ClassCastException.
	 */
	public final void setCell3D(NamespaceScope value)
	{
		cell3D = (Cell3D)value;
	}

	/**
	 * Only "fill" and "fillRef" are accepted; for example "fillRef" yields a NamedElement holding
	 * a new BackgroundReference. A second call throws whatever name it gets, because a fill choice
	 * is already held.
	 */
	public final NamedElement createFillStyle(String name)
	{
		if (fillStyle != null)
		{
			throw new Exception("ThemeableFillStyle already is initialized.");
		}

		switch (elementNames.indexOf(name))
		{
			case 1: fillStyle = new NamedElement("fill", new FillProperties()); break;
			case 2: fillStyle = new NamedElement("fillRef", new BackgroundReference()); break;
			default: throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return fillStyle;
	}

	public final TableCellBorders getTableBorders()
	{
		return tableBorders;
	}

	public final NamedElement getFillStyle()
	{
		return fillStyle;
	}

	public final Cell3D getCell3D()
	{
		return cell3D;
	}
}
