package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.KeywordSet26;
import com.aspose.css.prefix.UnitValue;

public class DynamicValue extends CssValue {
    private UnitValue value;

    private KeywordSet26 dynamic = new KeywordSet26();

    public UnitValue getValue() {
        return this.value;
    }

    public KeywordSet26 getDynamic() {
        return this.dynamic;
    }

    /**
     * Custom tokens map to a KeywordSet26 entry and leave value null. Other tokens must be a
     * PrimitiveValue, which fromPrimitive turns into a length.
     */
    public DynamicValue(com.aspose.css.Token token) {
        super(token);
        if (this.isKeyword()) {
            this.dynamic = (KeywordSet26) com.aspose.css.converters.HandlerRegistry.getHandler(KeywordSet26.class)
                    .parse(this.getString());
        } else {
            this.value = CssLength.fromPrimitive((com.aspose.css.KeywordToken) token);
        }
    }

    public boolean hasNoValue() {
        return this.value == null;
    }
}
