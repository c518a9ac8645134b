/*
 * Copies one worksheet into a chart cell store: each cell is mapped into a new ChartDataCell and
 * added, and hidden flags are recorded per zero-based row and column index.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Cell;
import com.aspose.slides.internal.odf.Column;
import com.aspose.slides.internal.odf.ColumnList;
import com.aspose.slides.internal.odf.Row;
import com.aspose.slides.internal.odf.Worksheet;

/**
 * Loads the cells and the row and column flags of a worksheet into a chart cell store.
 */
class ChartDataPopulator {
    public static void loadCellsAndFlags(ChartDataCellTable chartCellStore, Worksheet worksheet,
                                         WorkbookExportContext workbookExportContext) {
        if (worksheet == null)
            return;
        // row and column indices are unsigned 32-bit and one-based
        for (Row row : (worksheet.getSheetData().getRows())) {
            // The one-based row index becomes a zero-based key, masked to unsigned 32 bits: row 1
            // gives key 0, and row 0 would wrap to 4294967295. A key already present keeps its
            // first flag.
            if (!chartCellStore.hiddenRows.containsKey((row.getRowIndex() & 0xffffffffL) - 1L & 0xffffffffL)) {
                chartCellStore.hiddenRows.addItem(Long.valueOf((row.getRowIndex() & 0xffffffffL) - 1L & 0xffffffffL),
                        Boolean.valueOf(row.isHidden()));
            }

            for (Cell xmlCell : (row.getCells())) {
                // Interruption is checked before every cell, so a cancel stops mid-sheet and the
                // earlier cells stay in the store.
                workbookExportContext.getInterruption().throwIfInterruptionRequested();

                ChartDataCell cell = new ChartDataCell(chartCellStore);
                ChartDataCellMapper.loadCell(cell, xmlCell, workbookExportContext);
                chartCellStore.addCell(cell);
            }
        }
        for (ColumnList columnCollection : worksheet.getColumns()) {
            for (Column column : columnCollection.getColumns()) {
                // Each column range Min..Max expands to every zero-based index, inclusive: Min 2
                // and Max 4 give keys 1, 2 and 3, each with the same hidden flag.
                for (long columnIndex = (column.getMin() & 0xffffffffL) - 1L & 0xffffffffL;
                     (columnIndex & 0xffffffffL) <= ((column.getMax() & 0xffffffffL) - 1L & 0xffffffffL);
                     columnIndex += 1L)
                {
                    if (!chartCellStore.hiddenColumns.containsKey(columnIndex)) {
                        chartCellStore.hiddenColumns.addItem(Long.valueOf(columnIndex), Boolean.valueOf(column.getHidden()));
                    }
                }
            }
        }
    }
}
