package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Answers questions about a chart type code: its family (column, bar, line, pie, area, scatter,
 * stock, surface, doughnut, bubble, radar, extended), whether it is 3-D, stacked or percent
 * stacked, which coordinates and error bars its series use, its axis layout kind and the series
 * group type a series of that type belongs to.
 * <p>
 * Type codes, as the chart part reader maps the chart elements: 0..2 clustered, stacked and
 * percent stacked column; 3..18 the 3-D columns in four shapes (box 3..6, cylinder 7..10, cone
 * 11..14, pyramid 15..18; each clustered, stacked, percent stacked, standard); 19..24 line
 * (standard, stacked, percent stacked, then the same with markers); 25 3-D line; 26 pie, 27 3-D
 * pie, 28 pie of pie, 29 exploded pie, 30 exploded 3-D pie, 31 bar of pie; 32 percent stacked
 * bar, 33 clustered 3-D bar, 34 clustered bar, 35 stacked bar, 36 stacked 3-D bar, 37 percent
 * stacked 3-D bar, 38..46 the cylinder, cone and pyramid 3-D bars (clustered, stacked, percent
 * stacked); 47..49 area (standard, stacked, percent stacked), 50..52 the same in 3-D; 53..57
 * scatter (markers only, smooth lines with markers, smooth lines, straight lines with markers,
 * straight lines); 58..61 stock (high-low-close, open-high-low-close and both with volume);
 * 62..65 surface (3-D, 3-D wireframe, contour, wireframe contour); 66 doughnut, 67 exploded
 * doughnut; 68 bubble, 69 bubble with 3-D effect; 70..72 radar (plain, with markers, filled);
 * 73 a chart whose series have mixed types; 74..81 the extended types (treemap, sunburst,
 * histogram, pareto line, box and whisker, waterfall, funnel, region map).
 */
final class ChartTypeCharacterizer {
    private ChartTypeCharacterizer() {
    }

    /**
     * Column types, 2-D and 3-D (0..18).
     */
    static boolean isChartTypeColumn(int type) {
        return type >= 0 && type <= 18;
    }

    /**
     * Horizontal bar types, 2-D and 3-D (32..46): the category axis is vertical and the value
     * axis horizontal.
     */
    static boolean isChartTypeBar(int type) {
        return type >= 32 && type <= 46;
    }

    /**
     * The 3-D column and bar types (box, cylinder, cone and pyramid shapes).
     */
    static boolean isBar3DChart(int type) {
        return (type >= 3 && type <= 18) || type == 33 || (type >= 36 && type <= 46);
    }

    /**
     * Line types, with and without markers, and the 3-D line (19..25).
     */
    static boolean isChartTypeLine(int type) {
        return type >= 19 && type <= 25;
    }

    /**
     * Pie types: pie, 3-D pie, pie of pie, exploded pies and bar of pie (26..31).
     */
    static boolean isChartTypePie(int type) {
        return type >= 26 && type <= 31;
    }

    /**
     * Area types, 2-D and 3-D (47..52).
     */
    static boolean isChartTypeArea(int type) {
        return type >= 47 && type <= 52;
    }

    /**
     * Scatter types (53..57).
     */
    static boolean isChartTypeScatter(int type) {
        return type >= 53 && type <= 57;
    }

    /**
     * Stock types (58..61).
     */
    static boolean isChartTypeStock(int type) {
        return type >= 58 && type <= 61;
    }

    /**
     * Surface and contour types (62..65).
     */
    static boolean isChartTypeSurface(int type) {
        return type >= 62 && type <= 65;
    }

    /**
     * Doughnut and exploded doughnut (66, 67).
     */
    static boolean isChartTypeDoughnut(int type) {
        return type == 66 || type == 67;
    }

    /**
     * Bubble types (68, 69).
     */
    static boolean isChartTypeBubble(int type) {
        return type == 68 || type == 69;
    }

    /**
     * Radar types (70..72).
     */
    static boolean isChartTypeRadar(int type) {
        return type >= 70 && type <= 72;
    }

    /**
     * Type codes whose value axis drops a top or bottom tick lying a whole step past the data
     * (percent stacked types do so on their own). No type code implies it, so the table is
     * empty.
     */
    private static final int[] CATEGORY_AXIS_STRETCH_TYPES = {};

    /**
     * Type codes whose value axis label length is scaled to the plot height: the 3-D column
     * types of every shape (3..18), whose value axis stands on the front wall.
     */
    private static final int[] HEIGHT_SCALED_TYPES = {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};

    /**
     * Type codes whose series make an auto-crossing axis cross at its maximum. No type code
     * implies it (a maximum crossing is set on the axis itself), so the table is empty.
     */
    private static final int[] CROSS_AT_MAXIMUM_TYPES = {};

    private static boolean containsType(int[] table, int type) {
        for (int t : table) {
            if (t == type)
                return true;
        }
        return false;
    }

    /**
     * Whether the chart's value axis drops a tick lying a whole step past the data.
     */
    static boolean supportsCategoryAxisStretch(IChart chart) {
        return containsType(CATEGORY_AXIS_STRETCH_TYPES, chart.getType());
    }

    /**
     * Whether the axis label length of this type is scaled to the plot height.
     */
    static boolean isHeightScaledType(int type) {
        return containsType(HEIGHT_SCALED_TYPES, type);
    }

    /**
     * Whether a series of this type makes an auto-crossing axis cross at its maximum.
     */
    static boolean crossesAtMaximum(int type) {
        return containsType(CROSS_AT_MAXIMUM_TYPES, type);
    }

    /**
     * The extended types (74..81), stored in the extended chart part: one series of such a type
     * makes the whole chart an extended chart.
     */
    static boolean isExtendedChartType(int type) {
        return type >= 74 && type <= 81;
    }

    /**
     * Types drawn in 3-D: the 3-D columns and bars, 3-D line, 3-D pies, 3-D areas and the surface
     * types. The bubble with 3-D effect is drawn flat.
     */
    static boolean is3DChart(int type) {
        return isBar3DChart(type) || type == 25 || type == 27 || type == 30
                || (type >= 50 && type <= 52) || isChartTypeSurface(type);
    }

    /**
     * Stacked types, not percent stacked: stacked columns and bars (2-D and 3-D), stacked lines
     * and stacked areas.
     */
    static boolean isStackedType(int type) {
        switch (type) {
            case 1:
            case 4:
            case 8:
            case 12:
            case 16:
            case 20:
            case 23:
            case 35:
            case 36:
            case 39:
            case 42:
            case 45:
            case 48:
            case 51:
                return true;
            default:
                return false;
        }
    }

    /**
     * Percent stacked types: columns and bars (2-D and 3-D), lines and areas whose values are
     * shown as shares of 100%.
     */
    static boolean isPercentStackedType(int type) {
        switch (type) {
            case 2:
            case 5:
            case 9:
            case 13:
            case 17:
            case 21:
            case 24:
            case 32:
            case 37:
            case 40:
            case 43:
            case 46:
            case 49:
            case 52:
                return true;
            default:
                return false;
        }
    }

    /**
     * Stacked lines and areas: their stack is a running total along the series, positive and
     * negative values added together (bars and columns stack positive and negative values apart).
     */
    static boolean isStackedRunningTotal(int type) {
        return isStackedType(type) && (isChartTypeLine(type) || isChartTypeArea(type));
    }

    /**
     * Percent stacked lines and areas, whose stack is a running total along the series.
     */
    static boolean isPercentStackedRunningTotal(int type) {
        return isPercentStackedType(type) && (isChartTypeLine(type) || isChartTypeArea(type));
    }

    /**
     * Types whose points are placed by an X value (scatter and bubble), not by category.
     */
    static boolean isSeriesUsesXValueCoordinate(int type) {
        return isChartTypeScatter(type) || isChartTypeBubble(type);
    }

    /**
     * Types whose points carry a separate Y value (scatter and bubble).
     */
    static boolean isSeriesUsesYValueCoordinate(int type) {
        return isChartTypeScatter(type) || isChartTypeBubble(type);
    }

    /**
     * Types whose points carry a plain value: every type but scatter and bubble.
     */
    static boolean isSeriesUsesValueCoordinate(int type) {
        return !isSeriesUsesYValueCoordinate(type);
    }

    /**
     * Types that take X error bars: the 2-D horizontal bars (their values run along X), scatter
     * and bubble.
     */
    static boolean isErrorBarsXAllowed(int type) {
        return type == 32 || type == 34 || type == 35 || isSeriesUsesXValueCoordinate(type);
    }

    /**
     * Types that take Y error bars: the 2-D columns, lines and areas, scatter and bubble.
     */
    static boolean isErrorBarsYAllowed(int type) {
        return (type >= 0 && type <= 2) || (type >= 19 && type <= 24) || (type >= 47 && type <= 49)
                || isSeriesUsesXValueCoordinate(type);
    }

    /**
     * Types that take trend lines: the unstacked 2-D columns, bars, lines and areas, scatter,
     * stock and bubble.
     */
    static boolean hasSeriesTrendLines(int type) {
        switch (type) {
            case 0:
            case 19:
            case 22:
            case 34:
            case 47:
            case 68:
            case 69:
                return true;
            default:
                return isChartTypeScatter(type) || isChartTypeStock(type);
        }
    }

    /**
     * Types whose series are drawn as a line, so their legend key is a line: the 2-D lines, the
     * scatter types with lines and the radar types that are not filled.
     */
    static boolean isLineBasedType(int type) {
        return (type >= 19 && type <= 24) || (type >= 54 && type <= 57) || type == 70 || type == 71;
    }

    /**
     * Types whose point border is the series line itself, so a style border takes the series
     * color: the lines, the scatter types and the radar types that are not filled.
     */
    static boolean usesSeriesColorForBorder(int type) {
        return isChartTypeLine(type) || isChartTypeScatter(type) || type == 70 || type == 71;
    }

    /**
     * Types drawn without axes (kind 0 of getChartKind): pies, doughnuts, treemap, sunburst and
     * region map.
     */
    static boolean isChartTypeWithoutAxes(int type) {
        return getChartKind(type) == 0;
    }

    /**
     * Types whose value axis has no logarithmic scale: the extended types, whose value scaling
     * has no log base.
     */
    static boolean isChartTypeWithoutLogScale(int type) {
        return isExtendedChartType(type);
    }

    /**
     * Histogram and pareto line: their points are bins computed from the data, so the series is
     * refreshed before it is drawn or written, and their horizontal axis is a bin axis.
     */
    static boolean isSpecialType(int type) {
        return type == 76 || type == 77;
    }

    /**
     * Types whose automatic title is the fixed "Chart Title" even with a single series, and whose
     * title has no insets: the extended types.
     */
    static boolean usesDefaultTitle(int type) {
        return isExtendedChartType(type);
    }

    /**
     * Types whose texts take their defaults from the chart style part: the extended types.
     */
    static boolean isStyledChartType(int type) {
        return isExtendedChartType(type);
    }

    /**
     * The axis layout kind of a type:
     * 0 no axes (pies, doughnuts, treemap, sunburst, region map);
     * 1 a vertical category axis only (funnel);
     * 2 horizontal category axis and vertical value axis, with a secondary pair (2-D columns,
     * lines, areas and stock);
     * 3 radar axes;
     * 4 vertical category axis and horizontal value axis, with a secondary pair (2-D bars);
     * 5 two value axes, with a secondary pair (scatter, bubble);
     * 6 the 3-D types, with a series axis;
     * 7 horizontal category axis and vertical value axis, no secondary pair (histogram, box and
     * whisker, waterfall);
     * 8 horizontal category axis with a vertical secondary value axis (pareto line).
     * A code outside the known types throws ArgumentOutOfRangeException.
     */
    static int getChartKind(int type) {
        if (type < 0 || type > 81 || type == 73) {
            throw new ArgumentOutOfRangeException("type");
        }
        if (isChartTypePie(type) || isChartTypeDoughnut(type) || type == 74 || type == 75 || type == 81) {
            return 0;
        }
        if (type == 80) {
            return 1;
        }
        if (type == 77) {
            return 8;
        }
        if (type == 76 || type == 78 || type == 79) {
            return 7;
        }
        if (is3DChart(type)) {
            return 6;
        }
        if (isChartTypeRadar(type)) {
            return 3;
        }
        if (isChartTypeBar(type)) {
            return 4;
        }
        if (isSeriesUsesXValueCoordinate(type)) {
            return 5;
        }
        return 2;
    }

    /**
     * The axes composition of a type: series plotted on the same axes must share it. It is the
     * axis layout kind of getChartKind.
     */
    static int getAxesComposition(int type) {
        return getChartKind(type);
    }

    /**
     * A readable name of an axes composition, for messages.
     */
    static String getAxesCompositionName(int composition) {
        switch (composition) {
            case 0:
                return "no axes";
            case 1:
                return "vertical category axis";
            case 2:
                return "horizontal category axis and vertical value axis";
            case 3:
                return "radar axes";
            case 4:
                return "vertical category axis and horizontal value axis";
            case 5:
                return "horizontal and vertical value axes";
            case 6:
                return "3-D category, value and series axes";
            case 7:
                return "horizontal category axis and vertical value axis without secondary axes";
            case 8:
                return "horizontal category axis with primary and secondary vertical value axes";
            default:
                throw new ArgumentOutOfRangeException("composition");
        }
    }

    /**
     * The series group type of a type: series of one group type on one axis group are drawn
     * together. 0 bar of pie, 1 pie of pie, 2 doughnut, 3 pie, 4 area, 5 percent stacked area,
     * 6 stacked area, 7..9 clustered, stacked and percent stacked bar, 10..12 the same columns,
     * 13..15 line, stacked and percent stacked line, 16 radar, 17 filled radar, 18..21 the stock
     * types, 22 scatter with straight lines, 23 scatter with smooth lines, 24..26 3-D area,
     * stacked and percent stacked, 27 3-D line, 28 3-D pie, 29..38 the 3-D columns (29 standard,
     * 30 clustered, 31..34 percent stacked and 35..38 stacked, each box, cone, cylinder, pyramid),
     * 39..47 the 3-D bars (39 clustered, 40..43 stacked and 44..47 percent stacked, each box,
     * cone, cylinder, pyramid), 48 contour, 49 wireframe contour, 50 3-D surface, 51 wireframe
     * 3-D surface, 52 bubble, 53..60 the extended types in type order.
     * A code outside the known types throws ArgumentOutOfRangeException.
     */
    static int getGroupType(int type) {
        switch (type) {
            case 0: return 10;
            case 1: return 11;
            case 2: return 12;
            case 3: case 7: case 11: case 15: return 30;
            case 4: return 35;
            case 12: return 36;
            case 8: return 37;
            case 16: return 38;
            case 5: return 31;
            case 13: return 32;
            case 9: return 33;
            case 17: return 34;
            case 6: case 10: case 14: case 18: return 29;
            case 19: case 22: return 13;
            case 20: case 23: return 14;
            case 21: case 24: return 15;
            case 25: return 27;
            case 26: case 29: return 3;
            case 27: case 30: return 28;
            case 28: return 1;
            case 31: return 0;
            case 32: return 9;
            case 33: case 38: case 41: case 44: return 39;
            case 34: return 7;
            case 35: return 8;
            case 36: return 40;
            case 42: return 41;
            case 39: return 42;
            case 45: return 43;
            case 37: return 44;
            case 43: return 45;
            case 40: return 46;
            case 46: return 47;
            case 47: return 4;
            case 48: return 6;
            case 49: return 5;
            case 50: return 24;
            case 51: return 25;
            case 52: return 26;
            case 53: case 56: case 57: return 22;
            case 54: case 55: return 23;
            case 58: return 18;
            case 59: return 19;
            case 60: return 20;
            case 61: return 21;
            case 62: return 50;
            case 63: return 51;
            case 64: return 48;
            case 65: return 49;
            case 66: case 67: return 2;
            case 68: case 69: return 52;
            case 70: case 71: return 16;
            case 72: return 17;
            case 74: case 75: case 76: case 77: case 78: case 79: case 80: case 81:
                return type - 21;
            default:
                throw new ArgumentOutOfRangeException("type");
        }
    }

    /**
     * True when the series can stay in or join the group: the group has the series group type
     * of the series' type and lies on the same axis group.
     */
    static boolean isCompatibleWithGroup(IChartSeries series, IChartSeriesGroup group) {
        return group != null && group.getType() == getGroupType(series.getType())
                && group.getPlotOnSecondAxis() == series.getPlotOnSecondAxis();
    }
}
