package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Represents a Table in the spreadsheet document.
*/
public class Table extends ElementReader
{
	/**
	 * The id of the table.
	*/
	private long id;

	/**
	 * The optional name for the table.
	*/
	private String name;

	/**
	 * The display name for the table.
	*/
	private String displayName;

	/**
	 * A comment on the table.
	 * 
	 * @optional
	*/
	private String comment;

	/**
	 * The reference range for the table.
	*/
	private String ref;

	/**
	 * The type of the table.
	 * 
	 * @optional
	*/
	private int tableType;

	/**
	 * The number of header rows that the table has.
	*/
	private long headerRowCount;

	/**
	 * The insertRow flag of the table.
	*/
	private boolean insertRow;

	/**
	 * The insertRowShift flag of the table.
	*/
	private boolean insertRowShift;

	/**
	 * The number of totals rows that the table has.
	*/
	private long totalsRowCount;

	/**
	 * Indicates if the table should display the totals row or not.
	*/
	private boolean totalsRowShown;

	/**
	 * Indicates if the table is published.
	*/
	private boolean published;

	/**
	 * The differential formatting to apply to the table header row.
	*/
	private long headerRowDxfId;

	/**
	 * The differential formatting to apply to the table data rows.
	*/
	private long dataDxfId;

	/**
	 * The differential formatting to apply to the table totals row.
	*/
	private long totalsRowDxfId;

	/**
	 * The differential formatting to apply to the table header row border.
	*/
	private long headerRowBorderDxfId;

	/**
	 * The differential formatting to apply to the table border.
	*/
	private long tableBorderDxfId;

	/**
	 * The differential formatting to apply to the table totals row border.
	*/
	private long totalsRowBorderDxfId;

	/**
	 * The xfId to apply to the headers.
	*/
	private String headerRowCellStyle;

	/**
	 * The xfId to apply to the data.
	*/
	private String dataCellStyle;

	/**
	 * The xfId to apply to the totals.
	*/
	private String totalsRowCellStyle;

	/**
	 * The identifier of the external connection this table is tied to.
	*/
	private long connectionId;

	/**
	 * The autofilter associated with the table.
	*/
	private AutoFilter autoFilter;

	/**
	 * The table sort state for the associated data in the table.
	*/
	private SortState sortState;

	/**
	 * The collection of columns in the table.
	*/
	private TableColumns tableColumns;

	/**
	 * The style information to apply to the table.
	*/
	private TableStyleInfo tableStyleInfo;

	/**
	 * Extension list for table properties.
	*/
	private ExtensionList2 extLst;

	/**
	 * Default table type ("worksheet").
	*/
	public static final int DEFAULT_TABLE_TYPE = TableTypeValues.parse("worksheet");

	/**
	 * Indices 0 to 21 are attributes and 22 to 26 are child elements; the case labels in both
	 * handlers rely on this order.
	 */
	private static final NameIndex NAMES = new NameIndex("id", "name", "displayName", "comment", "ref", "tableType", "headerRowCount",
			"insertRow", "insertRowShift", "totalsRowCount", "totalsRowShown", "published", "headerRowDxfId", "dataDxfId",
			"totalsRowDxfId", "headerRowBorderDxfId", "tableBorderDxfId", "totalsRowBorderDxfId", "headerRowCellStyle",
			"dataCellStyle", "totalsRowCellStyle", "connectionId", "autoFilter", "sortState", "tableColumns",
			"tableStyleInfo", "extLst");

	public Table(final XmlReader reader)
	{
		// Defaults come first so that absent attributes keep the values the writer treats as
		// implicit.
		initDefaults();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String localName, String value) {
				switch (NAMES.indexOf(localName))
				{
					case 0:
						Table.this.id = parseUnsignedInt(value);
						return true;

					case 1:
						Table.this.name = value;
						return true;

					case 2:
						Table.this.displayName = value;
						return true;

					case 3:
						Table.this.comment = value;
						return true;

					case 4:
						Table.this.ref = value;
						return true;

					case 5:
						Table.this.tableType = TableTypeValues.parse(value);
						return true;

					case 6:
						Table.this.headerRowCount = parseUnsignedInt(value);
						return true;

					case 7:
						Table.this.insertRow = NumberParser.parseBoolean(value);
						return true;

					case 8:
						Table.this.insertRowShift = NumberParser.parseBoolean(value);
						return true;

					case 9:
						Table.this.totalsRowCount = parseUnsignedInt(value);
						return true;

					case 10:
						Table.this.totalsRowShown = NumberParser.parseBoolean(value);
						return true;

					case 11:
						Table.this.published = NumberParser.parseBoolean(value);
						return true;

					case 12:
						Table.this.headerRowDxfId = parseUnsignedInt(value);
						return true;

					case 13:
						Table.this.dataDxfId = parseUnsignedInt(value);
						return true;

					case 14:
						Table.this.totalsRowDxfId = parseUnsignedInt(value);
						return true;

					case 15:
						Table.this.headerRowBorderDxfId = parseUnsignedInt(value);
						return true;

					case 16:
						Table.this.tableBorderDxfId = parseUnsignedInt(value);
						return true;

					case 17:
						Table.this.totalsRowBorderDxfId = parseUnsignedInt(value);
						return true;

					case 18:
						Table.this.headerRowCellStyle = value;
						return true;

					case 19:
						Table.this.dataCellStyle = value;
						return true;

					case 20:
						Table.this.totalsRowCellStyle = value;
						return true;

					case 21:
						Table.this.connectionId = parseUnsignedInt(value);
						return true;

					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader innerReader) {
				// Uses the outer reader's current element name; each child constructor advances
				// that reader past its element.
				switch (NAMES.indexOf(reader.getLocalName()))
				{
					case 22:
						Table.this.autoFilter = new AutoFilter(reader);
						break;

					case 23:
						Table.this.sortState = new SortState(reader);
						break;

					case 24:
						// If the input has no tableColumns child this field stays null, and
						// writeXml would then fail, because it writes tableColumns without a null
						// check.
						Table.this.tableColumns = new TableColumns(reader);
						break;

					case 25:
						Table.this.tableStyleInfo = new TableStyleInfo(reader);
						break;

					case 26:
						Table.this.extLst = new ExtensionList2(reader);
						break;

					default:
						return false;
				}

				return true;
			}
		});
	}

	public Table()
	{
		initDefaults();
		// Only the no-argument constructor creates an empty column collection; the reading
		// constructor relies on the input supplying one.
		this.tableColumns = new TableColumns();
	}

	private void initDefaults()
	{
		tableType = DEFAULT_TABLE_TYPE;
		// Default of one header row; writeXml omits headerRowCount only when its low 32 bits equal
		// 1.
		headerRowCount = 0x1L;
		insertRow = false;
		insertRowShift = false;
		totalsRowCount = 0L;
		// totalsRowShown defaults to true, so it is written only when false, the reverse of the
		// other flags.
		totalsRowShown = true;
		published = false;
		headerRowDxfId = 0xffffffffL;
		dataDxfId = 0xffffffffL;
		totalsRowDxfId = 0xffffffffL;
		headerRowBorderDxfId = 0xffffffffL;
		tableBorderDxfId = 0xffffffffL;
		totalsRowBorderDxfId = 0xffffffffL;
		connectionId = 0xffffffffL;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String localName)
	{
		// Always uses the "ssml" prefix with the spreadsheet namespace and ignores the prefix
		// argument, so this element opens the namespace for the nested children written with
		// "ssml".
		w.writeAttribute("ssml", localName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		// id, displayName and ref are always written; callers must set them, because they have no
		// defaults.
		w.writeUriAttribute("id", NumberParser.toUnsignedString(id));
		if (name != null)
		{
			w.writeUriAttribute("name", name);
		}

		w.writeUriAttribute("displayName", displayName);
		if (comment != null)
		{
			w.writeUriAttribute("comment", comment);
		}

		w.writeUriAttribute("ref", ref);
		if (tableType != DEFAULT_TABLE_TYPE)
		{
			w.writeUriAttribute("tableType", TableTypeValues.toXmlValue(tableType));
		}

		// For example 0x100000001L masks to 1 and is skipped as the default, while 0 is written as
		// "0".
		if ((headerRowCount & 0xffffffffL) != 0x1L)
		{
			w.writeUriAttribute("headerRowCount", NumberParser.toUnsignedString(headerRowCount));
		}

		if (insertRow)
		{
			// Inside this branch the flag is true, so "1" is always written.
			w.writeUriAttribute("insertRow", insertRow ? "1" : "0");
		}

		if (insertRowShift)
		{
			w.writeUriAttribute("insertRowShift", insertRowShift ? "1" : "0");
		}

		// totalsRowCount is written only when it is non-zero, for example 1 when a totals row
		// exists.
		if ((totalsRowCount & 0xffffffffL) != 0x0L)
		{
			w.writeUriAttribute("totalsRowCount", NumberParser.toUnsignedString(totalsRowCount));
		}

		if (!totalsRowShown)
		{
			w.writeUriAttribute("totalsRowShown", totalsRowShown ? "1" : "0");
		}

		if (published)
		{
			w.writeUriAttribute("published", published ? "1" : "0");
		}

		// Each dxf id and connectionId uses 0xffffffff as the unset marker and is written only
		// when it differs from it.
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

		if ((headerRowBorderDxfId & 0xffffffffL) != 0xffffffffL)
		{
			w.writeUriAttribute("headerRowBorderDxfId", NumberParser.toUnsignedString(headerRowBorderDxfId));
		}

		if ((tableBorderDxfId & 0xffffffffL) != 0xffffffffL)
		{
			w.writeUriAttribute("tableBorderDxfId", NumberParser.toUnsignedString(tableBorderDxfId));
		}

		if ((totalsRowBorderDxfId & 0xffffffffL) != 0xffffffffL)
		{
			w.writeUriAttribute("totalsRowBorderDxfId", NumberParser.toUnsignedString(totalsRowBorderDxfId));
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

		if ((connectionId & 0xffffffffL) != 0xffffffffL)
		{
			w.writeUriAttribute("connectionId", NumberParser.toUnsignedString(connectionId));
		}

		// Child order is autoFilter, sortState, tableColumns, tableStyleInfo, extLst; the writer
		// keeps that sequence.
		if (autoFilter != null)
		{
			autoFilter.writeTo("ssml", w, "autoFilter");
		}

		if (sortState != null)
		{
			sortState.writeTo("ssml", w, "sortState");
		}

		// Unlike the other children this one has no null check and is always written.
		tableColumns.writeTo("ssml", w, "tableColumns");

		if (tableStyleInfo != null)
		{
			tableStyleInfo.writeTo("ssml", w, "tableStyleInfo");
		}

		if (extLst != null)
		{
			extLst.writeTo("ssml", w, "extLst");
		}

		w.writeEndElement();
	}

	public final void setAutoFilter(AutoFilter value)
	{
		autoFilter = value;
	}

	public final void setSortState(SortState value)
	{
		sortState = value;
	}

	public final void setTableStyleInfo(TableStyleInfo value)
	{
		tableStyleInfo = value;
	}

	public final void setExtLst(ExtensionList2 value)
	{
		extLst = value;
	}

	/**
	 * The id of the table.
	*/
	public final long getId()
	{
		return id;
	}

	/**
	 * The id of the table.
	*/
	public final void setId(long value)
	{
		id = value;
	}

	/**
	 * The optional name for the table.
	*/
	public final String getName()
	{
		return name;
	}

	/**
	 * The optional name for the table.
	*/
	public final void setName(String value)
	{
		name = value;
	}

	/**
	 * The display name for the table.
	*/
	public final String getDisplayName()
	{
		return displayName;
	}

	/**
	 * The display name for the table.
	*/
	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	/**
	 * A comment on the table.
	*/
	public final String getComment()
	{
		return comment;
	}

	/**
	 * A comment on the table.
	*/
	public final void setComment(String value)
	{
		comment = value;
	}

	/**
	 * The reference range for the table.
	*/
	public final String getRef()
	{
		return ref;
	}

	/**
	 * The reference range for the table.
	*/
	public final void setRef(String value)
	{
		ref = value;
	}

	/**
	 * The type of the table.
	 * 
	 * @optional
	*/
	public final int getTableType()
	{
		return tableType;
	}

	/**
	 * The type of the table.
	 * 
	 * @optional
	*/
	public final void setTableType(int value)
	{
		tableType = value;
	}

	/**
	 * The number of header rows that the table has.
	*/
	public final long getHeaderRowCount()
	{
		return headerRowCount;
	}

	/**
	 * The number of header rows that the table has.
	*/
	public final void setHeaderRowCount(long value)
	{
		headerRowCount = value;
	}

	/**
	 * The insertRow flag of the table.
	*/
	public final boolean isInsertRow()
	{
		return insertRow;
	}

	/**
	 * The insertRow flag of the table.
	*/
	public final void setInsertRow(boolean value)
	{
		insertRow = value;
	}

	/**
	 * The insertRowShift flag of the table.
	*/
	public final boolean isInsertRowShift()
	{
		return insertRowShift;
	}

	/**
	 * The insertRowShift flag of the table.
	*/
	public final void setInsertRowShift(boolean value)
	{
		insertRowShift = value;
	}

	/**
	 * The number of totals rows that the table has.
	*/
	public final long getTotalsRowCount()
	{
		return totalsRowCount;
	}

	/**
	 * The number of totals rows that the table has.
	*/
	public final void setTotalsRowCount(long value)
	{
		totalsRowCount = value;
	}

	/**
	 * Indicates if the table should display the totals row or not.
	*/
	public final boolean isTotalsRowShown()
	{
		return totalsRowShown;
	}

	/**
	 * Indicates if the table should display the totals row or not.
	*/
	public final void setTotalsRowShown(boolean value)
	{
		totalsRowShown = value;
	}

	/**
	 * Indicates if the table is published.
	*/
	public final boolean isPublished()
	{
		return published;
	}

	/**
	 * Indicates if the table is published.
	*/
	public final void setPublished(boolean value)
	{
		published = value;
	}

	/**
	 * The differential formatting to apply to the table header row.
	*/
	public final long getHeaderRowDxfId()
	{
		return headerRowDxfId;
	}

	/**
	 * The differential formatting to apply to the table header row.
	*/
	public final void setHeaderRowDxfId(long value)
	{
		headerRowDxfId = value;
	}

	/**
	 * The differential formatting to apply to the table data rows.
	*/
	public final long getDataDxfId()
	{
		return dataDxfId;
	}

	/**
	 * The differential formatting to apply to the table data rows.
	*/
	public final void setDataDxfId(long value)
	{
		dataDxfId = value;
	}

	/**
	 * The differential formatting to apply to the table totals row.
	*/
	public final long getTotalsRowDxfId()
	{
		return totalsRowDxfId;
	}

	/**
	 * The differential formatting to apply to the table totals row.
	*/
	public final void setTotalsRowDxfId(long value)
	{
		totalsRowDxfId = value;
	}

	/**
	 * The differential formatting to apply to the table header row border.
	*/
	public final long getHeaderRowBorderDxfId()
	{
		return headerRowBorderDxfId;
	}

	/**
	 * The differential formatting to apply to the table header row border.
	*/
	public final void setHeaderRowBorderDxfId(long value)
	{
		headerRowBorderDxfId = value;
	}

	/**
	 * The differential formatting to apply to the table border.
	*/
	public final long getTableBorderDxfId()
	{
		return tableBorderDxfId;
	}

	/**
	 * The differential formatting to apply to the table border.
	*/
	public final void setTableBorderDxfId(long value)
	{
		tableBorderDxfId = value;
	}

	/**
	 * The differential formatting to apply to the table totals row border.
	*/
	public final long getTotalsRowBorderDxfId()
	{
		return totalsRowBorderDxfId;
	}

	/**
	 * The differential formatting to apply to the table totals row border.
	*/
	public final void setTotalsRowBorderDxfId(long value)
	{
		totalsRowBorderDxfId = value;
	}

	/**
	 * The xfId to apply to the headers.
	*/
	public final String getHeaderRowCellStyle()
	{
		return headerRowCellStyle;
	}

	/**
	 * The xfId to apply to the headers.
	*/
	public final void setHeaderRowCellStyle(String value)
	{
		headerRowCellStyle = value;
	}

	/**
	 * The xfId to apply to the data.
	*/
	public final String getDataCellStyle()
	{
		return dataCellStyle;
	}

	/**
	 * The xfId to apply to the data.
	*/
	public final void setDataCellStyle(String value)
	{
		dataCellStyle = value;
	}

	/**
	 * The xfId to apply to the totals.
	*/
	public final String getTotalsRowCellStyle()
	{
		return totalsRowCellStyle;
	}

	/**
	 * The xfId to apply to the totals.
	*/
	public final void setTotalsRowCellStyle(String value)
	{
		totalsRowCellStyle = value;
	}

	/**
	 * The identifier of the external connection this table is tied to.
	*/
	public final long getConnectionId()
	{
		return connectionId;
	}

	/**
	 * The identifier of the external connection this table is tied to.
	*/
	public final void setConnectionId(long value)
	{
		connectionId = value;
	}

	/**
	 * The autofilter associated with the table.
	*/
	public final AutoFilter getAutoFilter()
	{
		return autoFilter;
	}

	/**
	 * The table sort state for the associated data in the table.
	*/
	public final SortState getSortState()
	{
		return sortState;
	}

	/**
	 * The collection of columns in the table.
	*/
	public final TableColumns getTableColumns()
	{
		return tableColumns;
	}

	/**
	 * The style information to apply to the table.
	*/
	public final TableStyleInfo getTableStyleInfo()
	{
		return tableStyleInfo;
	}

	/**
	 * Extension list for table properties.
	*/
	public final ExtensionList2 getExtLst()
	{
		return extLst;
	}
}
