/*
 * Moves chart worksheet tables between XML and the worksheet model. readTables scans the reader
 * for table elements and turns each one into a CellRange whose TextFormatSettings hold every table
 * attribute. writeTableRows rebuilds a Table from such a range, derives its columns from the
 * header row, and writes it out. The two methods pair each table attribute with the same settings
 * slot in opposite directions, so a value stored by one setter on read is written back from the
 * matching getter. Both methods bracket their work with the base class's begin and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Table;
import com.aspose.slides.internal.odf.TableColumn;
import com.aspose.slides.internal.odf.TableColumns;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringExtensions;

/// <summary>
/// Serialize table part of chart.
/// </summary>
class ChartTableSerializer extends ChartXmlReaderBase {
	/// <summary>
	/// Imports table from xml.
	/// </summary>
	final void readTables(ChartDataWorksheet worksheet) {
		// Reading must be started before the loop so getReader is ready; it is paired with
		// endReading after the whole stream has been consumed.
		beginReading();
		while (getReader().read()) {
			// Node type 1 is an element start, so only elements named table are taken, at any
			// depth, and all other nodes are skipped.
			if (getReader().getNodeType() == 1
					&& "table".equals(getReader().getLocalName())) {
				Table table = new Table(getReader());
				// The table's ref string picks the block of worksheet cells that the new range
				// covers.
				CellRange range = new CellRange(worksheet,
						table.getRef());
				TextFormatSettings settings = range.getSettings();
				// Each table attribute is parked in a settings slot so writeTableRows can copy it
				// back; when adding or moving a mapping, change both methods together.
				settings.setFillFormat(table.getAutoFilter());
				settings.setDescription(table.getComment());
				settings.setLineSpacing(table.getConnectionId());
				settings.setFontStyle(
						table.getDataCellStyle());
				settings.setHeightLimit(table.getDataDxfId());
				settings.setSubtitle(table.getDisplayName());
				settings.setRightMargin(
						table.getHeaderRowBorderDxfId());
				settings.setFontName(
						table.getHeaderRowCellStyle());
				settings.setRevision(table.getHeaderRowCount());
				settings.setWidthLimit(table.getHeaderRowDxfId());
				settings.setTimestamp(table.getId());
				settings.setVisible(table.isInsertRow());
				settings.setEnabled(table.isInsertRowShift());
				settings.setTitle(table.getName());
				settings.setWrapText(table.isPublished());
				settings.setLineFormat(table.getSortState());
				settings.setTopMargin(
						table.getTableBorderDxfId());
				settings.setShadowFormat(
						table.getTableColumns());
				settings.setEffectFormat(
						table.getTableStyleInfo());
				settings.setLayoutType(table.getTableType());
				settings.setBottomMargin(
						table.getTotalsRowBorderDxfId());
				settings.setColorName(
						table.getTotalsRowCellStyle());
				settings.setOffsetX(
						table.getTotalsRowCount());
				settings.setLeftMargin(
						table.getTotalsRowDxfId());
				settings.setAutoSize(table.isTotalsRowShown());
				settings.setTextFormat(table.getExtLst());
				// Each table element found adds one range, so input with no tables leaves the
				// worksheet's table list as it was.
				worksheet.getTables().addTable(range);
			}
		}
		endReading();
	}

	/// <summary>
	/// Writes table to xml.
	/// </summary>
	final void writeTableRows(CellRange range) {
		beginWriting();
		Table table = new Table();
		TextFormatSettings settings = range.getSettings();
		TableColumns columns = table.getTableColumns();
		// Column ids start at 1 and rise by one per header cell, so after the loop id is one more
		// than the column count.
		long id = 1;
		int noNameIndex = 0;
		// The range's first row is the header row, and each of its cells, from left to right,
		// becomes one table column.
		for (int r = range.getFirstColumn(); r <= range
				.getLastColumn(); r++) {
			ChartDataCell cell = range.getWorksheet().getCells()
					.getCell(range.getFirstRow(), r);
			// CRLF, lone CR and lone LF all become the _x000a_ escape, and tabs become spaces, so
			// no raw control characters reach the column name.
			String cellText = StringExtensions.replace(
					Regex.replace(cell.getStringValue(),
							"(\r\n)|[\n\r]", "_x000a_"),
					"\t", " ");
			if (StringExtensions.areEqual(cellText, StringExtensions.EMPTY)) {
				// empty header cells get a generated column name
				cellText = " ";
				// The counter is read before it is incremented, so the first empty header becomes
				// a single space and later ones become Column02, Column03 and so on. The generated
				// name is also written back into the cell so that the cell and the column agree.
				if (noNameIndex++ > 0) {
					cellText = StringExtensions
							.format("Column{0:00}", noNameIndex);
				}
				cell.setStringValue(cellText);
			}
			TableColumn add = columns.addColumn();
			add.setName(cellText);
			add.setId(id++);
		}
		// The count is masked to an unsigned 32-bit value. For three columns, id ends at 4 and the
		// count is 3.
		columns.setCount((id & 0xFFFFFFFFL) - 1 & 0xFFFFFFFFL);
		table.setRef(range.getRef());
		table.setAutoFilter(settings.getFillFormat());
		table.setComment(settings.getDescription());
		table.setConnectionId(settings.getLineSpacing());
		table.setDataCellStyle(settings.getFontStyle());
		table.setDataDxfId(settings.getHeightLimit());
		table.setDisplayName(settings.getSubtitle());
		table.setHeaderRowBorderDxfId(settings.getRightMargin());
		table.setHeaderRowCellStyle(settings.getFontName());
		table.setHeaderRowCount(settings.getRevision());
		table.setHeaderRowDxfId(settings.getWidthLimit());
		table.setId(settings.getTimestamp());
		table.setInsertRow(settings.getVisible());
		table.setInsertRowShift(settings.getEnabled());
		table.setName(settings.getTitle());
		table.setPublished(settings.getWrapText());
		table.setSortState(settings.getLineFormat());
		table.setTableBorderDxfId(settings.getTopMargin());
		table.setTableStyleInfo(settings.getEffectFormat());
		table.setTableType(settings.getLayoutType());
		table.setTotalsRowBorderDxfId(settings.getBottomMargin());
		table.setTotalsRowCellStyle(settings.getColorName());
		table.setTotalsRowCount(settings.getOffsetX());
		table.setTotalsRowDxfId(settings.getLeftMargin());
		table.setTotalsRowShown(settings.getAutoSize());
		table.setExtLst(settings.getTextFormat());
		// The whole table is written as one element named table before writing is closed.
		table.writeTo(null, getWriter(), "table");
		endWriting();
	}

	public ChartTableSerializer(
			Part part,
			WorkbookExportContext context) {
		super(part, context);
	}
	public ChartTableSerializer(
			Part part,
			CellSaveContext context) {
		super(part, context);
	}
}
