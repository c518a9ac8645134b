/*
 * Declares the chart shape, a graphical object. It has accessors for its data, axes, walls, floor,
 * plot area, title, legend, data table, text format, theme overrides and user shapes, plus display
 * flags.
 */
package com.aspose.slides;

/**
 * A chart shape: its data, axes, title, legend, walls and plot area.
 */
public interface IChart extends IGraphicalObject {
    IAxesManager getAxes();

    IChartWall getBackWall();

    IChartData getChartData();

    IDataTable getChartDataTable();

    IChartTitle getChartTitle();

    int getDisplayBlanksAs();

    IChartWall getFloor();

    ILegend getLegend();

    IChartPlotArea getPlotArea();

    boolean getPlotVisibleCellsOnly();

    IRotation3D getRotation3D();

    boolean getShowDataLabelsOverMaximum();

    IChartWall getSideWall();

    byte getStyle();

    IChartTextFormat getTextFormat();

    IOverrideThemeManager getThemeManager();

    int getType();

    IGroupShape getUserShapes();

    /**
     * hasDataTable, hasLegend, hasRoundedCorners and hasTitle each pair with a boolean setter
     * below; the legend and title objects themselves come from getLegend and getChartTitle.
     */
    boolean hasDataTable();

    boolean hasLegend();

    boolean hasRoundedCorners();

    boolean hasTitle();

    void setDataTable(boolean value);

    void setDisplayBlanksAs(int value);

    void setLegend(boolean value);

    void setPlotVisibleCellsOnly(boolean value);

    void setRoundedCorners(boolean value);

    void setShowDataLabelsOverMaximum(boolean value);

    /**
     * getStyle returns a byte, but setStyle takes an int.
     */
    void setStyle(int value);

    void setTitle(boolean value);
}
