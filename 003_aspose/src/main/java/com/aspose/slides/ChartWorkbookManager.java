package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * The workbook state of one chart: the workbook bytes taken from the presentation, their file
 * format, the path of a linked workbook and the cell model built for the chart data.
 */
class ChartWorkbookManager {
    private final ChartData chartData;
    private ChartDataWorkbook workbook;
    private MemoryStream workbookStream;
    private String externalWorkbookPath;
    private int fileFormat;

    ChartWorkbookManager(ChartData chartData) {
        this.chartData = chartData;
    }

    /**
     * The cell model of the chart data, made (empty) on first use.
     */
    final ChartDataWorkbook getWorkbook() {
        if (workbook == null) {
            workbook = new ChartDataWorkbook(chartData);
        }
        return workbook;
    }

    /**
     * 0 while there is no workbook, 1 while only the workbook bytes are held, 2 once the cell
     * model exists.
     */
    final int getSourceType() {
        if (workbook != null) {
            return 2;
        }
        return workbookStream != null ? 1 : 0;
    }

    /**
     * Sets the workbook bytes that wait to be read into cells; a cell model made before is
     * dropped.
     */
    final void setPendingWorkbookStream(MemoryStream value) {
        workbookStream = value;
        workbook = null;
    }

    /**
     * Makes the given cell model the chart's workbook, kept together with the given stream as the
     * workbook's bytes.
     */
    final void attachWorkbook(ChartDataWorkbook value, MemoryStream stream) {
        workbookStream = stream;
        workbook = value;
    }

    /**
     * The held workbook bytes while no cell model has been made from them, otherwise null.
     */
    final MemoryStream getPendingWorkbookStream() {
        return workbook == null ? workbookStream : null;
    }

    /**
     * The workbook bytes as taken from the presentation; an empty stream when there are none.
     */
    final MemoryStream getWorkbookStream() {
        return workbookStream != null ? workbookStream : new MemoryStream();
    }

    /**
     * A copy of the held workbook bytes, read from the start.
     */
    final MemoryStream getWorkbookData() {
        return new MemoryStream(getWorkbookStream().toArray());
    }

    final String getExternalWorkbookPath() {
        return externalWorkbookPath;
    }

    final void setExternalWorkbookPath(String value) {
        externalWorkbookPath = value;
    }

    /**
     * 0 for a plain workbook, 1 for a macro-enabled one, 4 for a binary macro-enabled one.
     */
    final int getFileFormat() {
        return fileFormat;
    }

    final void setFileFormat(int value) {
        fileFormat = value;
    }
}
