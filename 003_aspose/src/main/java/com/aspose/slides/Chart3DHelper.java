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
}
