package com.aspose.slides;

/**
 * Tells how a 3-D chart shape is laid out from its chart type code (see ChartTypeCharacterizer):
 * columns stand on the floor and rise along the vertical axis, bars start at the left wall and
 * run along the horizontal axis.
 */
final class Chart3DHelper {
    private Chart3DHelper() {
    }

    /**
     * True for the column types (0..18): the shape's cross section spans its left edge and width.
     */
    static boolean isTopOrientation(int type) {
        return ChartTypeCharacterizer.isChartTypeColumn(type);
    }

    /**
     * True for the bar types (32..46): the shape's cross section spans its top edge and height.
     */
    static boolean isLeftOrientation(int type) {
        return ChartTypeCharacterizer.isChartTypeBar(type);
    }

    /**
     * Same as isTopOrientation: the cross section lies along the horizontal extent.
     */
    static boolean isHorizontalOrientation(int type) {
        return isTopOrientation(type);
    }

    /**
     * Same as isLeftOrientation: the cross section lies along the vertical extent.
     */
    static boolean isVerticalOrientation(int type) {
        return isLeftOrientation(type);
    }

    /**
     * True for the types drawn in 3-D (see ChartTypeCharacterizer.is3DChart).
     */
    static boolean isChart3D(IChart chart) {
        return ChartTypeCharacterizer.is3DChart(chart.getType());
    }

    /**
     * True when the chart's 3-D rotation does not apply: flat (2-D) chart types.
     */
    static boolean isRotationDisabled(IChart chart) {
        return !isChart3D(chart);
    }

    /**
     * True for the types drawn without axes (pies, doughnuts and the like): they have no grid
     * lines.
     */
    static boolean hasNoGridLines(int type) {
        return ChartTypeCharacterizer.isChartTypeWithoutAxes(type);
    }

    /**
     * True when the chart shows a data table below the plot area.
     */
    static boolean isDataTableEnabled(IChart chart) {
        return chart.hasDataTable();
    }

    /**
     * True for the bar types, whose categories run down the vertical axis and values along the
     * horizontal one.
     */
    static boolean isHorizontalType(int type) {
        return ChartTypeCharacterizer.isChartTypeBar(type);
    }

    /**
     * True when the chart's axes are turned: a bar chart.
     */
    static boolean isRotated(IChart chart) {
        return isHorizontalType(chart.getType());
    }

    /**
     * Type codes whose floor draws corner ticks and vertical side edges: the 3-D horizontal bar
     * types (33, 36..46), whose categories run up the vertical axis.
     */
    private static final int[] FLOOR_EDGE_TYPES = {33, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46};

    /**
     * Type codes whose series (depth) axis stops one step short of its far edge: the 3-D types
     * that have a series axis, the standard 3-D columns of each shape (6, 10, 14, 18), the 3-D
     * line (25), the 3-D area (50) and the 3-D surfaces (62, 63).
     */
    private static final int[] SHORT_SERIES_AXIS_TYPES = {6, 10, 14, 18, 25, 50, 62, 63};

    private static boolean containsType(int[] table, int type) {
        for (int t : table) {
            if (t == type)
                return true;
        }
        return false;
    }

    /**
     * Whether the floor of this 3-D type draws corner ticks and side edges.
     */
    static boolean isTypeSupported(int type) {
        return containsType(FLOOR_EDGE_TYPES, type);
    }

    /**
     * Whether the chart's series axis stops one step short of its far edge.
     */
    static boolean shortensSeriesAxis(IChart chart) {
        return containsType(SHORT_SERIES_AXIS_TYPES, chart.getType());
    }

    /**
     * Whether a 3-D chart is drawn by the perspective renderer: a chart whose axes are not held
     * at right angles; one with right-angle axes is drawn as boxes on its front wall.
     */
    static boolean useFull3DRenderer(IChart chart) {
        return !chart.getRotation3D().getRightAngleAxes();
    }

    /**
     * True for stacked and percent stacked types.
     */
    static boolean isStackedLayout(IChart chart) {
        int type = chart.getType();
        return ChartTypeCharacterizer.isStackedType(type) || ChartTypeCharacterizer.isPercentStackedType(type);
    }
}
