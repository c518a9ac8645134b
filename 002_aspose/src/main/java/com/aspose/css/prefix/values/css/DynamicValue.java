package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.SpeechRate;
import com.aspose.css.prefix.UnitValue;

public class DynamicValue extends CssValue {
    private UnitValue value;

    private SpeechRate dynamic = new SpeechRate();

    public UnitValue getValue() {
        return this.value;
    }

    public SpeechRate getDynamic() {
        return this.dynamic;
    }

    /**
     * Custom tokens map to a SpeechRate entry and leave value null. Other tokens must be a
     * PrimitiveValue, which fromPrimitive turns into a length.
     */
    public DynamicValue(com.aspose.css.Token token) {
        super(token);
        if (this.isKeyword()) {
            this.dynamic = com.aspose.css.converters.HandlerRegistry.getHandler(SpeechRate.class)
                    .parse(this.getString());
        } else {
            this.value = CssLength.fromPrimitive((com.aspose.css.KeywordToken) token);
        }
    }

    public boolean hasNoValue() {
        return this.value == null;
    }
}
