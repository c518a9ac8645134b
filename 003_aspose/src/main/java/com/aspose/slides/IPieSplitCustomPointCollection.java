package com.aspose.slides;

/**
 * A collection of pie split custom point items.
 */
public interface IPieSplitCustomPointCollection {
    boolean containsItem(ChartDataPoint chartDataPoint);
}
