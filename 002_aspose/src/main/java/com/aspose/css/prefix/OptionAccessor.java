/*
 * Reads the four padding sides as CssLength values through readValue, with one property id per
 * side.
 */
package com.aspose.css.prefix;

public class OptionAccessor extends BaseReader {
    public OptionAccessor(NodeCursor collector) {
        super(collector);
    }

    /**
     * isApplicable turns these ids away on table row, row group, header group, footer group and
     * column group nodes, because their rules are exclusions.
     */
    public com.aspose.css.prefix.values.css.CssLength getTop() {
        return readValue(PropertyId.PADDING_TOP);
    }

    public com.aspose.css.prefix.values.css.CssLength getLeft() {
        return readValue(PropertyId.PADDING_LEFT);
    }

    public com.aspose.css.prefix.values.css.CssLength getRight() {
        return readValue(PropertyId.PADDING_RIGHT);
    }

    public com.aspose.css.prefix.values.css.CssLength getBottom() {
        return readValue(PropertyId.PADDING_BOTTOM);
    }
}
