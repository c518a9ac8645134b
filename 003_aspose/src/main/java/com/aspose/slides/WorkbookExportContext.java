/*
 * Carries the shared state for writing one chart data workbook. It holds the workbook, a progress
 * handler, an interruption token, a formula registry and several lookup maps keyed by package
 * part, name or id. All of them are created empty in the constructor and are never reassigned.
 * Callers reach the workbook, chart sheet map, progress handler, registry and token through
 * package-level getters. warn passes messages to the workbook's warning callback.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;

class WorkbookExportContext extends com.aspose.slides.internal.packaging2.ItemWriter {
    private ChartDataWorkbook workbook;
    private int counter = 0;
    private final Dictionary<com.aspose.slides.internal.packaging2.Part, IPPImage> imageMap;
    private final Dictionary<com.aspose.slides.internal.packaging2.Part, IAudio> audioMap;
    private final Dictionary<com.aspose.slides.internal.packaging2.Part, IVideo> videoMap;
    private final Dictionary<com.aspose.slides.internal.packaging2.Part, ITheme> themeMap;
    private final Dictionary<String, List<IHyperlink>> hyperlinkMap;
    private final Dictionary<Long, ICommentAuthor> commentAuthorMap;
    private final Dictionary<String, IChartDataWorksheet> chartSheetMap;
    private final List<IShape> shapes = new List<IShape>();
    private final SortedList<String, SortedList<String, com.aspose.slides.internal.packaging2.Part>> nestedSheetMap;
    private final com.aspose.slides.internal.progress.ProgressHandler progress;
    private final ChartFormulaRegistry state;
    private final InterruptionToken interruption;

    public WorkbookExportContext(IChartDataWorkbook workbook, com.aspose.slides.internal.progress.ProgressHandler progress,
            InterruptionToken interruption) {

        this.progress = progress;
        this.interruption = interruption;
        // The cast means a workbook of any other IChartDataWorkbook implementation throws
        // ClassCastException here. A null workbook passes the cast, but warn would then fail with
        // a NullPointerException.
        this.workbook = (ChartDataWorkbook) workbook;
        imageMap = new Dictionary<com.aspose.slides.internal.packaging2.Part, IPPImage>();
        audioMap = new Dictionary<com.aspose.slides.internal.packaging2.Part, IAudio>();
        videoMap = new Dictionary<com.aspose.slides.internal.packaging2.Part, IVideo>();
        themeMap = new Dictionary<com.aspose.slides.internal.packaging2.Part, ITheme>();
        hyperlinkMap = new Dictionary<String, List<IHyperlink>>();
        commentAuthorMap = new Dictionary<Long, ICommentAuthor>();
        chartSheetMap = new Dictionary<String, IChartDataWorksheet>();
        nestedSheetMap = new SortedList<String, SortedList<String, com.aspose.slides.internal.packaging2.Part>>();
        state = new ChartFormulaRegistry();
    }

    /**
     * Returns the live map rather than a copy, so sheets added by one caller are seen by every
     * user of this context.
     */
    final Dictionary<String, IChartDataWorksheet> getChartSheetMap() {
        return chartSheetMap;
    }

    final ChartDataWorkbook getWorkbook() {
        return workbook;
    }

    final com.aspose.slides.internal.progress.ProgressHandler getProgress() {
        return progress;
    }

    final ChartFormulaRegistry getState() {
        return state;
    }

    final InterruptionToken getInterruption() {
        return interruption;
    }

    /**
     * The message is sent only when both the warning context and its callback are non-null, and it
     * is dropped silently otherwise. type is passed unchanged to WarningInfo.
     */
    final void warn(String message, int type) {
        if (getWorkbook().getWarningContext() != null && getWorkbook().getWarningContext().getWarningCallback() != null) {
            new com.aspose.slides.internal.openxml.WarningInfo(message, type)
                    .sendWarning(getWorkbook().getWarningContext().getWarningCallback());
        }
    }
}
