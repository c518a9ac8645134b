package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Reads the worksheet values of a series whose chart data has a workbook cell model: the x, y,
 * bubble size and plain values of the points are first bound to the workbook cells their
 * reference names, cell i to point i (creating the points), and then the cached values are
 * written into those cells as by the worksheet reader.
 */
class SpreadsheetDataSourceHandler extends ValueDataSource {
    @Override
    void writeValues(IChartSeries series, com.aspose.slides.internal.odf.DataSourceBase content, int kind,
                     ResourceRegistry registry, boolean appendLast) {
        String reference = content.getText();
        // Only the kinds that name a point value (x, y, bubble size, value) are bound to cells.
        if (kind <= 3 && !StringExtensions.isNullOrEmpty(reference)) {
            ChartDataWorkbook workbook = ((ChartData) series.getChart().getChartData()).getWorkbookManager().getWorkbook();
            List<ChartDataCell> cells = workbook.getCellList(reference, false, false);
            for (int i = 0; i < cells.size(); i++) {
                getPointValue(series.getDataPoints().getOrCreateDataPointByIdx(i & 0xffffffffL), kind).setAsCell(cells.get_Item(i));
            }
        }
        super.writeValues(series, content, kind, registry, appendLast);
    }
}
