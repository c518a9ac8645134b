package com.aspose.css.prefix;

/**
 * Overflow properties. The horizontal and vertical sides are read as Overflow keywords, and the
 * legend wraps a stored string in a FontValue.
 */
public class ChartAccessor extends BaseReader {
    public ChartAccessor(NodeCursor collector) {
        super(collector);
    }

    public Overflow getHorizontal() {
        return readObject(PropertyId.OVERFLOW_X, Overflow.class);
    }

    public Overflow getVertical() {
        return readObject(PropertyId.OVERFLOW_Y, Overflow.class);
    }

    public com.aspose.css.prefix.values.css.FontValue getChartLegend() {
        return new com.aspose.css.prefix.values.css.FontValue(readString(PropertyId.CHART_AXES));
    }
}
