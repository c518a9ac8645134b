/*
 * Holds a chart data table's settings as plain state with no checks. The constructor makes the
 * format and text format once, passing the table itself as their owner, and neither is ever
 * replaced. The table's parent and its chart are both the chart it was made for. The nested holder
 * carries the extension list between reading and writing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * The data table of a chart: the grid of series values shown under the plot area, with its
 * border switches, legend keys, format and text format.
 */
public class DataTable implements IDataTable, IChartComponent, ParentComponent {
    private final Chart chart;
    private final Format format;
    private final ChartTextFormat textFormat;
    /**
     * Made with the table and never replaced, so readers and writers share the same holder through
     * getExtensionData.
     */
    private final ExtensionData extensionData = new ExtensionData();
    /**
     * All four switches start true, so a new table shows every border and the legend keys until a
     * setter clears them.
     */
    private boolean borderHorizontal = true;
    private boolean borderVertical = true;
    private boolean borderOutline = true;
    private boolean showLegendKey = true;

    DataTable(Chart chart) {
        this.chart = chart;
        format = new Format(this);
        textFormat = new ChartTextFormat(this);
    }

    @Override
    public final boolean hasBorderHorizontal() {
        return borderHorizontal;
    }

    @Override
    public final void setBorderHorizontal(boolean value) {
        borderHorizontal = value;
    }

    @Override
    public final boolean hasBorderVertical() {
        return borderVertical;
    }

    @Override
    public final void setBorderVertical(boolean value) {
        borderVertical = value;
    }

    @Override
    public final boolean hasBorderOutline() {
        return borderOutline;
    }

    @Override
    public final void setBorderOutline(boolean value) {
        borderOutline = value;
    }

    @Override
    public final boolean getShowLegendKey() {
        return showLegendKey;
    }

    @Override
    public final void setShowLegendKey(boolean value) {
        showLegendKey = value;
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        return textFormat;
    }

    final ExtensionData getExtensionData() {
        return extensionData;
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        // Returns the same chart as getChart, since the table sits directly under its chart.
        return chart;
    }

    /**
     * The data table element's extension list, kept as read so that it is written back unchanged.
     */
    static final class ExtensionData {
        /**
         * Stays null until an extension list is set.
         */
        private Extension extensionList;

        final Extension getExtensionList() {
            return extensionList;
        }

        final void setExtensionList(Extension value) {
            extensionList = value;
        }
    }
}
