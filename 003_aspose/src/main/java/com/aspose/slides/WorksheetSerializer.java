/*
 * Reads and writes a chart workbook's worksheet XML part. Reading parses the `worksheet` element
 * and loads cells and flags into the `ChartDataWorksheet`. It then follows each table part
 * relationship into `ChartTableSerializer` and copies every other sheet section into
 * `WorksheetProperties`, so they can be written back later. Writing reverses this. It first
 * creates a table part and relationship for each qualifying table range. Next it regroups all
 * cells into row-ordered `Row` elements and copies the stored sections back before serialising the
 * `worksheet` element. All work runs between `beginRead`/`endRead` or `beginWrite`/`endWrite`.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.odf.ColumnList;
import com.aspose.slides.internal.odf.ConditionalFormatting;
import com.aspose.slides.internal.odf.Row;
import com.aspose.slides.internal.odf.TablePart;
import com.aspose.slides.internal.odf.TablePartList;
import com.aspose.slides.internal.odf.Worksheet;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.TableContentType;
import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.RelationshipCollection;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class WorksheetSerializer extends ChartXmlReaderBase {
    /**
     * Only `worksheet` elements are handled; other nodes are skipped as the reader advances.
     */
    final void readWorksheet(ChartDataWorksheet worksheet) {
        beginRead();

        while (getReader().read()) {
            if (getReader().getNodeType() == 1) {
                if ("worksheet".equals(getReader().getLocalName())) {
                    Worksheet ws = new Worksheet(getReader());

                    RelationshipCollection wbRels = getPart().getRelationships();

                    // Cells are loaded before the tables are read, so the table reader runs
                    // against a worksheet that already holds its cells.
                    ChartDataPopulator.loadCellsAndFlags(worksheet.getCells(), ws, getLoadContext());
                    if (ws.getTableParts() != null) {
                        for (TablePart tablePart : ws.getTableParts().getTableParts()) {
                            // Each table part is resolved through the worksheet part's relationships
                            // by its id; an id that cannot be found fails here.
                            Part tablePartPart = wbRels.getById(tablePart.getId()).getTargetPart();
                            new ChartTableSerializer(tablePartPart, getLoadContext()).readTables(worksheet);
                        }
                    }

                    // Each section is stored as parsed, including nulls, so `writeWorksheet` can
                    // put the same sections back.
                    WorksheetProperties worksheetProperties = worksheet.getWorksheetProperties();

                    worksheetProperties.setAutoFilter(ws.getAutoFilter());
                    worksheetProperties.setCellWatches(ws.getCellWatches());
                    worksheetProperties.setColBreaks(ws.getColBreaks());
                    worksheetProperties.setColumns(ws.getColumns());
                    worksheetProperties.setConditionalFormattings(ws.getConditionalFormattings());
                    worksheetProperties.setControls(ws.getControls());
                    worksheetProperties.setCustomProperties(ws.getCustomProperties());
                    worksheetProperties.setCustomSheetViews(ws.getCustomSheetViews());
                    worksheetProperties.setDataConsolidate(ws.getDataConsolidate());
                    worksheetProperties.setDataValidations(ws.getDataValidations());
                    worksheetProperties.setDimension(ws.getDimension());
                    worksheetProperties.setDrawing(ws.getDrawing());
                    worksheetProperties.setHeaderFooter(ws.getHeaderFooter());
                    worksheetProperties.setHyperlinks(ws.getHyperlinks());
                    worksheetProperties.setIgnoredErrors(ws.getIgnoredErrors());
                    worksheetProperties.setLegacyDrawing(ws.getLegacyDrawing());
                    worksheetProperties.setLegacyDrawingHF(ws.getLegacyDrawingHF());
                    worksheetProperties.setMergeCells(ws.getMergeCells());
                    worksheetProperties.setOleObjects(ws.getOleObjects());
                    worksheetProperties.setPageMargins(ws.getPageMargins());
                    worksheetProperties.setPageSetup(ws.getPageSetup());
                    worksheetProperties.setPhoneticProperties(ws.getPhoneticProperties());
                    worksheetProperties.setPicture(ws.getPicture());
                    worksheetProperties.setPrintOptions(ws.getPrintOptions());
                    worksheetProperties.setProtectedRanges(ws.getProtectedRanges());
                    worksheetProperties.setRowBreaks(ws.getRowBreaks());
                    worksheetProperties.setScenarios(ws.getScenarios());
                    worksheetProperties.setSheetCalcProperties(ws.getSheetCalcProperties());
                    worksheetProperties.setSheetFormatProperties(ws.getSheetFormatProperties());
                    worksheetProperties.setSheetProperties(ws.getSheetProperties());
                    worksheetProperties.setSheetProtection(ws.getSheetProtection());
                    worksheetProperties.setSheetViews(ws.getSheetViews());
                    worksheetProperties.setSmartTags(ws.getSmartTags());
                    worksheetProperties.setSortState(ws.getSortState());
                    worksheetProperties.setWebPublishItems(ws.getWebPublishItems());
                    worksheetProperties.setExtensionList(ws.getExtensionList());
                }
            }
        }

        endRead();
    }

    // every cell of the range's row after the first column must have value type 3
    private boolean isUniformColumn(CellRange range) {
        // For a range B2:D5 only C2 and D2 are checked. A single-column range passes without
        // checking any cell.
        for (int col = range.getFirstColumn(); col <= range.getLastColumn(); col++) {
            if (col == range.getFirstColumn()) {
                continue;
            }

            ChartDataCell curCell = range.getWorksheet().getCells().getCell(range.getFirstRow(), col);
            if (curCell.getValueTypeCode() != 3) {
                return false;
            }
        }

        return true;
    }

    final void writeWorksheet(ChartDataWorksheet worksheet) {
        beginWrite();

        Worksheet ws = new Worksheet();
        WorksheetProperties worksheetProperties = worksheet.getWorksheetProperties();

        TablePartList tablePartList = null;

        // Table parts are produced only when the worksheet has at least one cell.
        if (worksheet.getCells().getCount() > 0) {
            tablePartList = ws.createTableParts();
            Iterator<CellRange> rangeEnumerator = worksheet.getTableRanges().iterator();
            try {
                while (rangeEnumerator.hasNext()) {
                    CellRange curRange = rangeEnumerator.next();
                    // Ranges failing the check get no table part or relationship.
                    if (isUniformColumn(curRange) == false) {
                        continue;
                    }

                    // The `{0}` in the path is filled from `getFormat()`. That draws the next
                    // table file number from the shared save context, so each created part gets
                    // its own number.
                    Part tablePart = getSaveContext().getPackage().createPart("/xl/tables/table{0}.xml", new DocumentLoader.FormatOptions() {
                        @Override
                        public String getDelegateId() {
                            // The delegate id combines the save context's identity hash with a
                            // fixed string.
                            return System.identityHashCode(WorksheetSerializer.this.getSaveContext())
                                    + "Aspose.Slides.XlsxSerialization.XlsxSerializationContext.GetNextTableFileNumber()";
                        }

                        @Override
                        public int getFormat() {
                            return WorksheetSerializer.this.getSaveContext().getNextTableFileNumber();
                        }

                    }, new TableContentType());
                    // The table content is written into the new part before the relationship
                    // pointing to it is created.
                    new ChartTableSerializer(tablePart, getSaveContext()).writeTableRows(curRange);

                    Relationship tableRelationship = getPart().getRelationships().createRelationship(tablePart);

                    // The table part entry records the relationship id, which the reader later
                    // resolves with `getById`.
                    tablePartList.addTablePart().setId(tableRelationship.getId());
                }
            } finally {
                // The iterator is disposed only if it implements `IDisposable`.
                if (ValueConverter.isDisposableIterator(rangeEnumerator, IDisposable.class)) ((IDisposable) rangeEnumerator).dispose();
            }
        }


        // Maps a one-based row index to that row's cells keyed by column. Both levels are sorted,
        // so rows and cells come out in ascending order.
        SortedList<Integer, SortedList<Integer, ChartDataCell>> rows = new SortedList<Integer, SortedList<Integer, ChartDataCell>>();

        // The cell store nests sorted lists three deep. These loops flatten it, rebuilding the
        // grouping purely from each cell's own row and column.
        Iterator<SortedList<Integer, SortedList<Integer, ChartDataCell>>> cellEnumerator = worksheet.getCells().cells.getValues().iterator();
        try {
            while (cellEnumerator.hasNext()) {
                Iterator<SortedList<Integer, ChartDataCell>> rows1 = cellEnumerator.next().getValues().iterator();
                try {
                    while (rows1.hasNext()) {
                        Iterator<ChartDataCell> originalCell = rows1.next().getValues().iterator();
                        try {
                            while (originalCell.hasNext()) {
                                ChartDataCell cell = originalCell.next();
                                // Row numbers are shifted by one, so a cell at row 0, column 2
                                // lands in `rows[1][2]`.
                                if (!rows.containsKey(cell.getRow() + 1)) {
                                    rows.addItem(cell.getRow() + 1, new SortedList<Integer, ChartDataCell>());
                                }

                                rows.get_Item(cell.getRow() + 1).addItem(cell.getColumn(), cell);
                            }
                        } finally {
                            if (ValueConverter.isDisposableIterator(originalCell, IDisposable.class))
                                ((IDisposable) originalCell).dispose();
                        }

                    }
                } finally {
                    if (ValueConverter.isDisposableIterator(rows1, IDisposable.class)) ((IDisposable) rows1).dispose();
                }

            }
        } finally {
            if (ValueConverter.isDisposableIterator(cellEnumerator, IDisposable.class)) ((IDisposable) cellEnumerator).dispose();
        }


        Iterator<Integer> rowEnumerator = rows.getKeys().iterator();
        try {
            while (rowEnumerator.hasNext()) {
                int rowID = ValueConverter.unbox(rowEnumerator.next(), int.class);
                Row row = ws.getSheetData().addRow();
                // Masking to an unsigned long keeps the value unchanged for the non-negative row
                // keys used here, for example 5 becomes 5L.
                row.setRowIndex(rowID & 0xffffffffL);
                // A row is marked hidden when its lowest-column cell is hidden.
                if (rows.get_Item(rowID).size() > 0 && rows.get_Item(rowID).getValues().get_Item(0).isHidden()) {
                    row.setHidden(true);
                }

                Iterator<ChartDataCell> originalCell = rows.get_Item(rowID).getValues().iterator();
                try {
                    while (originalCell.hasNext()) {
                        // Each cell is appended to the row in column order, using the save context
                        // to write its value.
                        ChartDataCellWriter.writeCell(originalCell.next(), row.addCell(), getSaveContext());
                    }
                } finally {
                    if (ValueConverter.isDisposableIterator(originalCell, IDisposable.class)) ((IDisposable) originalCell).dispose();
                }

            }
        } finally {
            if (ValueConverter.isDisposableIterator(rowEnumerator, IDisposable.class)) ((IDisposable) rowEnumerator).dispose();
        }

        ws.setAutoFilter(worksheetProperties.getAutoFilter());
        ws.setCellWatches(worksheetProperties.getCellWatches());
        ws.setColBreaks(worksheetProperties.getColBreaks());

        // Columns and conditional formattings are added one list at a time, and only when the
        // stored collection is non-null. The other sections are set directly, even when null.
        if (worksheetProperties.getColumns() != null) {
            for (ColumnList list : worksheetProperties.getColumns()) {
                ws.addColumns(list);
            }
        }


        if (worksheetProperties.getConditionalFormattings() != null) {
            for (ConditionalFormatting formatting : worksheetProperties.getConditionalFormattings()) {
                ws.addConditionalFormatting(formatting);
            }
        }

        ws.setControls(worksheetProperties.getControls());
        ws.setCustomProperties(worksheetProperties.getCustomProperties());
        ws.setCustomSheetViews(worksheetProperties.getCustomSheetViews());
        ws.setDataConsolidate(worksheetProperties.getDataConsolidate());
        ws.setDataValidations(worksheetProperties.getDataValidations());
        ws.setDimension(worksheetProperties.getDimension());
        ws.setDrawing(worksheetProperties.getDrawing());
        ws.setHeaderFooter(worksheetProperties.getHeaderFooter());
        ws.setHyperlinks(worksheetProperties.getHyperlinks());
        ws.setIgnoredErrors(worksheetProperties.getIgnoredErrors());
        ws.setLegacyDrawing(worksheetProperties.getLegacyDrawing());
        ws.setLegacyDrawingHF(worksheetProperties.getLegacyDrawingHF());
        ws.setMergeCells(worksheetProperties.getMergeCells());
        ws.setOleObjects(worksheetProperties.getOleObjects());
        ws.setPageMargins(worksheetProperties.getPageMargins());
        ws.setPageSetup(worksheetProperties.getPageSetup());
        ws.setPhoneticProperties(worksheetProperties.getPhoneticProperties());
        ws.setPicture(worksheetProperties.getPicture());
        ws.setPrintOptions(worksheetProperties.getPrintOptions());
        ws.setProtectedRanges(worksheetProperties.getProtectedRanges());
        ws.setRowBreaks(worksheetProperties.getRowBreaks());
        ws.setScenarios(worksheetProperties.getScenarios());
        ws.setSheetCalcProperties(worksheetProperties.getSheetCalcProperties());
        ws.setSheetFormatProperties(worksheetProperties.getSheetFormatProperties());
        ws.setSheetProperties(worksheetProperties.getSheetProperties());
        ws.setSheetProtection(worksheetProperties.getSheetProtection());
        ws.setSheetViews(worksheetProperties.getSheetViews());
        ws.setSmartTags(worksheetProperties.getSmartTags());
        ws.setSortState(worksheetProperties.getSortState());
        ws.setWebPublishItems(worksheetProperties.getWebPublishItems());
        ws.setExtensionList(worksheetProperties.getExtensionList());

        // The `worksheet` element is written only after all table parts and relationships above
        // have been created.
        ws.writeTo(null, getWriter(), "worksheet");

        endWrite();
    }

    // constructors

    public WorksheetSerializer(Part worksheetPart, WorkbookExportContext context) {
        super(worksheetPart, context);
    }

    public WorksheetSerializer(Part worksheetPart, CellSaveContext context, ChartDataWorksheet worksheet) {
        // The table part constructor performs no item tree step.
        super(worksheetPart, context);
        // Applies the owning chart data's item tree and the worksheet's extra items to the part at
        // construction, before any read or write call.
        ItemTreeApplier.apply(worksheetPart, worksheet.getParentWorkbook().getOwnerChartData().getItemTree(), worksheet.getWorksheetProperties().getExtraItems());
    }
}
