package com.aspose.css.prefix;

/**
 * Chart properties. Series and axes are read as KeywordSet3 objects, and the legend wraps a stored
 * string in a FontValue.
 */
public class ChartAccessor extends BaseReader {
    public ChartAccessor(NodeCursor collector) {
        super(collector);
    }

    public KeywordSet3 getChartSeries() {
        return readObject(PropertyId.CHART_SERIES, KeywordSet3.class);
    }

    public KeywordSet3 getChartAxes() {
        return readObject(PropertyId.CHART_AXES, KeywordSet3.class);
    }

    public com.aspose.css.prefix.values.css.FontValue getChartLegend() {
        return new com.aspose.css.prefix.values.css.FontValue(readString(PropertyId.CHART_AXES));
    }
}
