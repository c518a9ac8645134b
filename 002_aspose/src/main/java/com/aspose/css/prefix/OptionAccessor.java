package com.aspose.css.prefix;

/**
 * Option getters return readValue directly. The same property ids carry display-type rules in
 * StyleRegistry.
 */
public class OptionAccessor extends BaseReader {
    public OptionAccessor(NodeCursor collector) {
        super(collector);
    }

    public OptionSetting getOptionFirst() {
        return readValue(PropertyId.OPTION_FIRST);
    }

    public OptionSetting getOptionFourth() {
        return readValue(PropertyId.OPTION_FOURTH);
    }

    public OptionSetting getOptionSecond() {
        return readValue(PropertyId.OPTION_SECOND);
    }

    public OptionSetting getOptionThird() {
        return readValue(PropertyId.OPTION_THIRD);
    }
}
