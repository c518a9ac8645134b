package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * An ordered list of chart data cells, such as the cells a series name or a range of labels
 * refers to, with their address and their joined text.
 */
class ChartCellCollection implements IChartCellCollection {
    private final Object parent;
    private final List<ChartDataCell> cells = new List<ChartDataCell>();

    /**
     * @param parent the object the cells belong to (a workbook range, a label collection).
     */
    ChartCellCollection(Object parent) {
        this.parent = parent;
    }

    @Override
    public final void add(IChartDataCell chartDataCell) {
        cells.addItem((ChartDataCell) chartDataCell);
    }

    @Override
    public final int getCount() {
        return cells.size();
    }

    @Override
    public final ChartDataCell get_Item(int index) {
        return cells.get_Item(index);
    }

    /**
     * The absolute references of the cells joined by commas, each with its sheet name, e.g.
     * "Sheet1!$A$2,Sheet1!$A$3"; empty when there are no cells.
     */
    @Override
    public final String getCellsAddress() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cells.size(); i++) {
            ChartDataCell cell = cells.get_Item(i);
            if (i > 0) {
                sb.append(',');
            }
            if (cell.getWorksheet() != null) {
                sb.append(ChartDataWorkbook.quoteSheetName(cell.getWorksheet().getName())).append('!');
            }
            sb.append(ChartDataWorkbook.toAbsoluteReference(cell.getRow(), cell.getColumn()));
        }
        return sb.toString();
    }

    /**
     * The values of the cells as invariant-culture text, separated by single spaces; cells without a value are
     * skipped.
     */
    @Override
    public final String getConcatenatedValuesFromCells() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cells.size(); i++) {
            ChartDataCell cell = cells.get_Item(i);
            if (cell.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(cell.getStringValue());
        }
        return sb.toString();
    }
}
