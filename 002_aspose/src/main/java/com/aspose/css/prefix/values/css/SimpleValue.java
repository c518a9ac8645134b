package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.prefix.Dimension;
import com.aspose.css.util.primitives.PrimitiveValue;

public class SimpleValue extends CssValue {
    public SimpleValue(Token token) {
        super(token);
        this.value = CssLength.fromPrimitive((PrimitiveValue) token);
    }

    private Dimension value;

    public Dimension getValue() {
        return this.value;
    }
}
