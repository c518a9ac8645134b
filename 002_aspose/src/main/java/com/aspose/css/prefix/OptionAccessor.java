package com.aspose.css.prefix;

/**
 * Option getters return readValue directly. The same property ids carry display-type rules in
 * StyleRegistry.
 */
public class OptionAccessor extends BaseReader {
    public OptionAccessor(NodeCursor collector) {
        super(collector);
    }

    public com.aspose.css.prefix.values.css.CssLength getOptionFirst() {
        return readValue(PropertyId.OPTION_FIRST);
    }

    public com.aspose.css.prefix.values.css.CssLength getOptionFourth() {
        return readValue(PropertyId.OPTION_FOURTH);
    }

    public com.aspose.css.prefix.values.css.CssLength getOptionSecond() {
        return readValue(PropertyId.OPTION_SECOND);
    }

    public com.aspose.css.prefix.values.css.CssLength getOptionThird() {
        return readValue(PropertyId.OPTION_THIRD);
    }
}
