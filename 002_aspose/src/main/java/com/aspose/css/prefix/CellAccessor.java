package com.aspose.css.prefix;

/**
 * Line stacking properties (strategy, ruby and shift), each read as a keyword. Nothing here is
 * parsed from a string.
 */
public class CellAccessor extends BaseReader {
    public CellAccessor(NodeCursor collector) {
        super(collector);
    }

    public LineHeightBoxValue getStrategy() {
        return readObject(PropertyId.LINE_STACKING_STRATEGY, LineHeightBoxValue.class);
    }

    public RubyPositionValue getRuby() {
        return readObject(PropertyId.LINE_STACKING_RUBY, RubyPositionValue.class);
    }

    public ShiftConsiderationValue getShift() {
        return readObject(PropertyId.LINE_STACKING_SHIFT, ShiftConsiderationValue.class);
    }
}
