/*
 * Reads and writes one table row: the h attribute as a height, the tc children as an ordered list
 * of cells, and an optional extension list. The reading constructor stores the height divided by
 * 12700 and appends the cells in document order. writeTo multiplies the height back, writes every
 * cell in list order and then extLst. addTableCell appends empty cells for rows built without a
 * reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 A Table Row is the structure that specifies the table row properties and contents.
*/
public class TableRow2 extends ElementReader
{
	/**
	 The table drawn height of this table row.
	
	 */
	private double height;

	/**
	 The child table cells of this row
	
	 */
	private List<TableCell3> tableCells;

	private ExtensionList3 extLst;

	private static final NameIndex elementNames = new NameIndex("h",
		"tc",
		"extLst"
	);
	
	public TableRow2(XmlReader reader)
	{
		initFields();
		
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (elementNames.indexOf(name)) 
				{
					case 0:
						// For example, h="25400" gives a height of 2.0, and writeTo multiplies by
						// 12700 again to write 25400.
						TableRow2.this.height = NumberParser.parseDouble(value)/12700;
						return true;
				}
				return false;
			}
			
		});
		
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader element) {
				switch (elementNames.indexOf(reader.getName()))
				{
					case 1: 
						TableCell3 tableCell = new TableCell3(reader);
						tableCells.addItem(tableCell);
						break;
					case 2:
						extLst = new ExtensionList3(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}
	
	public TableRow2()
	{
		initFields();
	}
	
	private void initFields()
	{
		// Height stays NaN until the h attribute or setHeight supplies one, and the list starts
		// empty so that cells can be appended.
		height = Double.NaN;
		tableCells = new List<TableCell3>();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

			// h is written on every call, whether or not a height was read or set.
			writer.writeUriAttribute("h", NumberParser.formatLong(ValueConverter.toInt64(IndexMath.toInt((height * 12700)), 14)));
			Iterator iterator = tableCells.iterator();
			try {
				while (iterator.hasNext()) {
					((TableCell3)iterator.next()).writeTo("a", writer, "tc");
				}
			} finally {
				// The iterator is disposed only when it implements IDisposable, and this happens
				// even when writing a cell throws.
				if (ValueConverter.isInstance(iterator, IDisposable.class)) {
					((IDisposable)iterator).dispose();
				}
			}

			if (extLst != null) {
				extLst.writeTo("a", writer, "extLst");
			}
		writer.writeEndElement();
	}

	/**
	 * The new cell goes after the existing ones, so call order fixes the written order.
	 */
	public final TableCell3 addTableCell()
	{
		TableCell3 tableCell = new TableCell3();
		tableCells.addItem(tableCell);
		return tableCell;
	}

	public final void setExtLst(Extension extLst)
	{
		this.extLst = (ExtensionList3)extLst;
	}
	
	
	public final double getHeight()
	{
		return height;
	}
	public final void setHeight(double height)
	{
		this.height = height;
	}
	
	/**
	 * Returns the cells as an array, in the order they were read or added.
	 */
	public final TableCell3[] getTableCells()
	{
		return tableCells.toArray(new TableCell3[0]);
	}
	public final Extension getExtLst()
	{
		return extLst;
	}
}
