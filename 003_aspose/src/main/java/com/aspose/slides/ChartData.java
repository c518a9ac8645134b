package com.aspose.slides;

/**
 * The data of a chart: its series and series groups, the primary and secondary categories, and
 * the workbook the data comes from (embedded or linked), held by a ChartWorkbookManager.
 */
public class ChartData implements IChartData, ParentComponent {
    private final Chart chart;
    private final ChartSeriesCollection series;
    private final ChartSeriesGroupCollectionImpl seriesGroups;
    private final ChartCategoryCollection categories;
    private final ChartCategoryCollection secondaryCategories;
    private final ChartWorkbookManager workbookManager;
    private boolean useSecondaryCategories;

    ChartData(Chart chart) {
        this.chart = chart;
        workbookManager = new ChartWorkbookManager(this);
        series = new ChartSeriesCollection(chart);
        seriesGroups = new ChartSeriesGroupCollectionImpl(this);
        categories = new ChartCategoryCollection(this, false);
        secondaryCategories = new ChartCategoryCollection(this, true);
    }

    /**
     * The chart this data belongs to.
     */
    final Chart getChart() {
        return chart;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return chart;
    }

    @Override
    public final ChartSeriesCollection getSeries() {
        return series;
    }

    @Override
    public final IChartSeriesGroupCollection getSeriesGroups() {
        return seriesGroups;
    }

    @Override
    public final IChartCategoryCollection getCategories() {
        return categories;
    }

    /**
     * The categories of the series on the secondary axes; used while getUseSecondaryCategories
     * is true.
     */
    @Override
    public final IChartCategoryCollection getSecondaryCategories() {
        return secondaryCategories;
    }

    @Override
    public final boolean getUseSecondaryCategories() {
        return useSecondaryCategories;
    }

    @Override
    public final void setUseSecondaryCategories(boolean value) {
        useSecondaryCategories = value;
    }

    /**
     * Where the workbook lives: 0 embedded in the presentation, 1 a linked external workbook
     * (one with a path).
     */
    @Override
    public final int getDataSourceType() {
        String path = workbookManager.getExternalWorkbookPath();
        return path != null && path.length() > 0 ? 1 : 0;
    }

    /**
     * The workbook with the chart data as cells, loaded from the workbook stream on first use.
     */
    @Override
    public final IChartDataWorkbook getChartDataWorkbook() {
        return workbookManager.getWorkbook();
    }

    /**
     * The state of the chart's workbook: its bytes, its file format, its external path and the
     * loaded cell model.
     */
    final ChartWorkbookManager getWorkbookManager() {
        return workbookManager;
    }

    /**
     * The bytes of the loaded workbook, written out again with the current cells.
     */
    final com.aspose.slides.internal.io.MemoryStream getWorkbookData() {
        return workbookManager.getWorkbookData();
    }
}
