package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes one table column element. Attributes are matched by position in NAMES, so the
 * case numbers in both handlers depend on that list's order.
 */
public class TableColumn extends ElementReader
{
	/**
	 Column ID.
	*/
	private long id;

	/**
	 * A unique name for this table column.
	*/
	private String uniqueName;

	/**
	 Column name from the table header row.
	*/
	private String name;

	/**
	 * Specifies the predefined function used to display the grand total at the table level.
	*/
	private int totalsRowFunction;

	/**
	 * A single cell that represents a label for the totals row cell.
	*/
	private String totalsRowLabel;

	/**
	 * Table column data's relationship to a field in a query table.
	*/
	private long queryTableFieldId;

	/**
	 * Single cell that represents the specific header row differential table format of the column.
	*/
	private long headerRowDxfId;

	/**
	 * Single cell that represents the specific data row differential table format of the column.
	*/
	private long dataDxfId;

	/**
	 * Single cell that represents the specific totals row differential table format of the column.
	*/
	private long totalsRowDxfId;

	/**
	 * Single header row cell's specific cell XF.
	*/
	private String headerRowCellStyle;

	/**
	 * Single data row cell's specific cell XF.
	*/
	private String dataCellStyle;

	/**
	 * Single totals row cell's specific cell XF.
	*/
	private String totalsRowCellStyle;

	/**
	 * The formula for a calculated column.
	*/
	private ArrayFormula calculatedColumnFormula;

	/**
	 * A formula that can be applied on the totals row of a column.
	*/
	private ArrayFormula totalsRowFormula;

	/**
	 * XML pr that links a column in a table to a particular repeating structure in the XML map.
	*/
	private XmlColumnProperties xmlColumnPr;

	/**
	 * Extension list for table column properties.
	*/
	private ExtensionList2 extLst;

	/**
	 * Default totals row function ("none").
	*/
	public static final int DEFAULT_TOTALS_ROW_FUNCTION = TotalsRowFunctionValues.parse("none");

	/**
	 * Indices 0 to 11 are attributes and 12 to 15 are child elements; reordering or inserting a
	 * name shifts every case label below.
	 */
	private static final NameIndex NAMES = new NameIndex("id", "uniqueName", "name", "totalsRowFunction",
			"totalsRowLabel", "queryTableFieldId", "headerRowDxfId", "dataDxfId", "totalsRowDxfId", "headerRowCellStyle",
			"dataCellStyle", "totalsRowCellStyle", "calculatedColumnFormula", "totalsRowFormula", "xmlColumnPr", "extLst");

	public TableColumn(final XmlReader reader)
	{
		// Defaults must be set before attributes are read, so that only attributes present in the
		// input overwrite them.
		initDefaults();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String localName, String value) {
				switch (NAMES.indexOf(localName))
				{
					case 0:
						TableColumn.this.id = parseUnsignedInt(value);
						return true;

					case 1:
						TableColumn.this.uniqueName = value;
						return true;

					case 2:
						TableColumn.this.name = value;
						return true;

					case 3:
						TableColumn.this.totalsRowFunction = TotalsRowFunctionValues.parse(value);
						return true;

					case 4:
						TableColumn.this.totalsRowLabel = value;
						return true;

					case 5:
						TableColumn.this.queryTableFieldId = parseUnsignedInt(value);
						return true;

					case 6:
						TableColumn.this.headerRowDxfId = parseUnsignedInt(value);
						return true;

					case 7:
						TableColumn.this.dataDxfId = parseUnsignedInt(value);
						return true;

					case 8:
						TableColumn.this.totalsRowDxfId = parseUnsignedInt(value);
						return true;

					case 9:
						TableColumn.this.headerRowCellStyle = value;
						return true;

					case 10:
						TableColumn.this.dataCellStyle = value;
						return true;

					case 11:
						TableColumn.this.totalsRowCellStyle = value;
						return true;

					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader innerReader) {
				// Matches on the outer reader's current name rather than innerReader; each child
				// constructor then consumes its element from that same reader.
				switch (NAMES.indexOf(reader.getLocalName()))
				{
					case 12:
						TableColumn.this.calculatedColumnFormula = new ArrayFormula(reader);
						break;

					case 13:
						TableColumn.this.totalsRowFormula = new ArrayFormula(reader);
						break;

					case 14:
						TableColumn.this.xmlColumnPr = new XmlColumnProperties(reader);
						break;

					case 15:
						TableColumn.this.extLst = new ExtensionList2(reader);
						break;

					// Returning false leaves unrecognised children to readChildren, so unknown
					// elements do not stop the rest of the column from loading.
					default:
						return false;
				}

				return true;
			}
		});
	}

	public TableColumn()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		totalsRowFunction = DEFAULT_TOTALS_ROW_FUNCTION;
		// 0xffffffff stands for "not set" on every unsigned 32-bit id here; writeXml omits an
		// attribute whose value still equals it.
		queryTableFieldId = 0xffffffffL;
		headerRowDxfId = 0xffffffffL;
		dataDxfId = 0xffffffffL;
		totalsRowDxfId = 0xffffffffL;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String localName)
	{
		w.writeAttribute(prefix, localName, null);
		// id and name are always written, even when never assigned, so a column built with the
		// no-argument constructor needs setId and setName before writing.
		w.writeUriAttribute("id", NumberParser.toUnsignedString(id));
		if (uniqueName != null)
		{
			w.writeUriAttribute("uniqueName", uniqueName);
		}

		w.writeUriAttribute("name", name);
		// The totals function is written only when it differs from "none", so an explicit "none"
		// in the input does not survive a round trip.
		if (totalsRowFunction != DEFAULT_TOTALS_ROW_FUNCTION)
		{
			w.writeUriAttribute("totalsRowFunction", TotalsRowFunctionValues.toXmlValue(totalsRowFunction));
		}

		if (totalsRowLabel != null)
		{
			w.writeUriAttribute("totalsRowLabel", totalsRowLabel);
		}

		// Masking to the low 32 bits means any long whose low word is all ones, such as -1L, also
		// counts as unset and is skipped.
		if ((queryTableFieldId & 0xffffffffL) != 0xffffffffL)
		{
			w.writeUriAttribute("queryTableFieldId", NumberParser.toUnsignedString(queryTableFieldId));
		}

		if ((headerRowDxfId & 0xffffffffL) != 0xffffffffL)
		{
			w.writeUriAttribute("headerRowDxfId", NumberParser.toUnsignedString(headerRowDxfId));
		}

		if ((dataDxfId & 0xffffffffL) != 0xffffffffL)
		{
			w.writeUriAttribute("dataDxfId", NumberParser.toUnsignedString(dataDxfId));
		}

		if ((totalsRowDxfId & 0xffffffffL) != 0xffffffffL)
		{
			w.writeUriAttribute("totalsRowDxfId", NumberParser.toUnsignedString(totalsRowDxfId));
		}

		if (headerRowCellStyle != null)
		{
			w.writeUriAttribute("headerRowCellStyle", headerRowCellStyle);
		}

		if (dataCellStyle != null)
		{
			w.writeUriAttribute("dataCellStyle", dataCellStyle);
		}

		if (totalsRowCellStyle != null)
		{
			w.writeUriAttribute("totalsRowCellStyle", totalsRowCellStyle);
		}

		// Child elements are written after all attributes and in this fixed order: calculated
		// formula, totals formula, XML column properties, extension list.
		if (calculatedColumnFormula != null)
		{
			calculatedColumnFormula.writeTo("ssml", w, "calculatedColumnFormula");
		}

		if (totalsRowFormula != null)
		{
			totalsRowFormula.writeTo("ssml", w, "totalsRowFormula");
		}

		if (xmlColumnPr != null)
		{
			xmlColumnPr.writeTo("ssml", w, "xmlColumnPr");
		}

		if (extLst != null)
		{
			extLst.writeTo("ssml", w, "extLst");
		}

		w.writeEndElement();
	}

	public final void setId(long value)
	{
		id = value;
	}

	public final void setName(String value)
	{
		name = value;
	}
}
