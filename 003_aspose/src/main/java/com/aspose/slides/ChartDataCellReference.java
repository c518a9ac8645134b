/*
 * Keeps a reference to a chart data cell as a worksheet index, row and column plus a presence
 * flag, not as the cell object. Each call to getCell looks the cell up again through the enclosing
 * ChartData's workbook. The two-argument constructor and setCell capture the coordinates, and
 * passing null clears the flag.
 */
package com.aspose.slides;

class ChartDataCellReference {
    private boolean hasCell = false;
    private int column;
    private int row;
    private int worksheetIndex;
    private ChartData chartData;

    public ChartDataCellReference(ParentComponent parent) {
        // When no ChartData ancestor is found, getCell returns null even if coordinates were
        // captured.
        chartData = UriUtils.findAncestor(ChartData.class, parent);
        if (parent!=null) {
            (chartData) = (chartData);
        }
    }

    public ChartDataCellReference(IChartDataCell cell, ParentComponent parent) {
        chartData = UriUtils.findAncestor(ChartData.class, parent);
        if (cell == null) {
            hasCell = false;
        } else {
            column = cell.getColumn();
            row = cell.getRow();
            worksheetIndex = cell.getChartDataWorksheet().getIndex();
            hasCell = true;
        }
        if (parent!=null) {
            (chartData) = (chartData);
        }
    }

    public final IChartDataCell getCell() {
        if (chartData != null) {
            (chartData).getWorkbookManager().getWorkbook();
        }
        if (chartData != null && hasCell) {
            return chartData.getChartDataWorkbook().getCell(worksheetIndex, row, column);
        }

        return null;
    }

    public final void setCell(IChartDataCell value) {
        if (value == null) {
            hasCell = false;
        } else {
            column = value.getColumn();
            row = value.getRow();
            worksheetIndex = value.getChartDataWorksheet().getIndex();
            hasCell = true;
        }
    }
}
