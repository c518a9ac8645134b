package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Table cell.
 This element specifies a single cell within a table.  
 A table cell specifies the properties for an individual cell within a table. 
 The text body that is used for displaying the cell's text contents is also specified within the table cell.
 The table cell has properties which allow spanning across multiple rows or columns.
 @see #tcPr
 @see #rowSpan
 @see #extLst
 @see #gridSpan
 @see #vMerge
 @see #hMerge
 @see #txBody
*/
public class TableCell3 extends ElementReader 
{

	/**
	 The number of grid rows which this cell spans.
	 The default value is 1.
	*/
	private int rowSpan;

	/**
	 The number of grid columns which this cell spans.
	 The default value is 1.
	*/
	private int gridSpan;

	/**
	 The logical horizontal merge value for this cell.
	 The default value is false.
	*/
	private boolean hMerge;

	/**
	 The logical vertical merge value for this cell.
	 The default value is false.
	*/
	private boolean vMerge;

	/**
	 The text body used for this table cell. 
	*/
	private TextBody txBody;

	/**
	 Additional table cell properties.
	*/
	private TableCellProperties3 tcPr;

	/**
	 This element specifies the list of extensions for this element.
	*/
	private ExtensionList3 extLst;

	/**
	 The names of the known attributes and child elements, in index order.
	 @see #tcPr
	 @see #rowSpan
	 @see #extLst
	 @see #gridSpan
	 @see #vMerge
	 @see #hMerge
	 @see #txBody
	*/
	private static final NameIndex elementNames = new NameIndex("rowSpan", "gridSpan", "hMerge", "vMerge", "txBody", "tcPr", "extLst");

	/**
	 Initializes a new instance of class.

	 @param reader The OOXML reader.
	*/
	public TableCell3(XmlReader
 reader) 
	{
		// Defaults are set first so that an attribute absent from the XML keeps its default value
		// rather than the Java zero value.
		this.setDefaults();
		this.readAttributes(reader, new ElementReader.AttributeHandler () 
		{
			@Override
			public boolean handle(String localName, String value) 
			{
				// Attributes and children share one NameIndex: indices 0 to 3 are attributes, 4 to
				// 6 are children, so each handler only reacts to its own range and returns false
				// for the others.
				switch (elementNames.indexOf(localName)) 
				{
					case 0:
						// A value that NumberParser cannot parse is not caught here, so it
						// propagates out of the constructor.
						rowSpan = NumberParser.parseInt(value); return true;
					case 1:
						gridSpan = NumberParser.parseInt(value); return true;
					case 2:
						hMerge = NumberParser.parseBoolean(value); return true;
					case 3:
						vMerge = NumberParser.parseBoolean(value); return true;
					default:
						return false;
				}
			}
		});
		this.readChildren(reader, new ElementReader.ChildHandler2 () 
		{
			@Override
			public boolean handle(XmlReader
 node) 
			{
				// The handler reads the outer reader rather than the node parameter; an unknown
				// child returns false and is left to the base reader.
				switch (elementNames.indexOf(reader.getLocalName())) 
				{
					case 4:
						txBody = new TextBody(reader); return true;
					case 5:
						tcPr = new TableCellProperties3(reader); return true;
					case 6:
						extLst = new ExtensionList3(reader); return true;
					default:
						return false;
				}
			}
		});
	}

	/**
	 Sets the default values.
	*/
	private void setDefaults() 
	{
		this.rowSpan = 1;
		this.gridSpan = 1;
		this.hMerge = false;
		this.vMerge = false;
	}

	/**
	 Writes the element contents to the writer.

	 @param namespace The namespace prefix.
	 @param writer    The OOXML writer.
	 @param name      The name of the element.
	*/
	@Override
	public void writeTo(String namespace, UriMappingXmlReader
 writer, String name) 
	{
		writer.writeAttribute(namespace, name, null);
		// Attributes equal to their defaults (span 1, merge false) are omitted, so a read and
		// write of a cell that spelled out the default drops that attribute.
		if (this.rowSpan != 1) 
		{
			writer.writeUriAttribute("rowSpan", NumberParser.formatInt(this.rowSpan));
		}

		if (this.gridSpan != 1) 
		{
			writer.writeUriAttribute("gridSpan", NumberParser.formatInt(this.gridSpan));
		}

		if (this.hMerge) 
		{
			// The ternary always yields "1" here because the branch runs only when the flag is
			// true.
			writer.writeUriAttribute("hMerge", this.hMerge ? "1" : "0");
		}

		if (this.vMerge) 
		{
			writer.writeUriAttribute("vMerge", this.vMerge ? "1" : "0");
		}

		if (this.txBody != null) 
		{
			// Children are written as txBody, tcPr, extLst regardless of the order they were read
			// or added.
			this.txBody.writeTo("a", writer, "txBody");
		}

		if (this.tcPr != null) 
		{
			this.tcPr.writeTo("a", writer, "tcPr");
		}

		if (this.extLst != null) 
		{
			this.extLst.writeTo("a", writer, "extLst");
		}

		writer.endElement();
	}

	/**
	 Initializes a new instance of class.
	*/
	public TableCell3() 
	{
		this.setDefaults();
	}

	/**
	 Adds txBody element.

	 @return The element's class instance.
	*/
	public final TextBody addTxBody() 
	{
		// A second call throws rather than replacing the text body the caller may already hold.
		if (this.txBody != null) 
		{
			throw new Exception("Only one <txBody> element can be added.");
		}

		TextBody x = new TextBody();
		this.txBody = x;
		return x;
	}

	/**
	 Adds tcPr element.

	 @return The element's class instance.
	*/
	public final TableCellProperties3 addTcPr() 
	{
		if (this.tcPr != null) 
		{
			throw new Exception("Only one <tcPr> element can be added.");
		}

		TableCellProperties3 x = new TableCellProperties3();
		this.tcPr = x;
		return x;
	}

	/**
	 Sets extLst element.

	 @param value Extension.
	*/
	public final void setExtLst(Extension value) 
	{
		this.extLst = (ExtensionList3) value;
	}

	/**
	 Returns rowSpan attribute. 
	 This attribute specifies the number of rows the cell spans.
	*/
	public final int getRowSpan() 
	{
		return rowSpan;
	}

	/**
	 * No range check is made; a value of 1 is indistinguishable from the default and is not
	 * written.
	 */
	public final void setRowSpan(int value) 
	{
		this.rowSpan = value;
	}

	/**
	 Returns gridSpan attribute. 
	 This attribute specifies the number of columns the cell spans.
	*/
	public final int getGridSpan() 
	{
		return gridSpan;
	}

	public final void setGridSpan(int value) 
	{
		this.gridSpan = value;
	}

	/**
	 Sets hMerge attribute.

	 @param value Attribute.
	*/
	public final void setHMerge(boolean value) 
	{
		this.hMerge = value;
	}

	/**
	 Sets vMerge attribute.

	 @param value Attribute.
	*/
	public final void setVMerge(boolean value) 
	{
		this.vMerge = value;
	}

	/**
	 Returns txBody element. 
	 This element specifies the table cell's text body properties.
	*/
	public final TextBody getTxBody() 
	{
		return txBody;
	}

	/**
	 Returns tcPr element. 
	 This element specifies the table cell's properties.
	*/
	public final TableCellProperties3 getTcPr() 
	{
		return tcPr;
	}

	/**
	 Returns extLst element. 
	 This element specifies the list of extensions.
	*/
	public final Extension getExtLst() 
	{
		return extLst;
	}
}
