package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.prefix.Dimension;
import com.aspose.css.KeywordToken;

public class SimpleValue extends CssValue {
    public SimpleValue(Token token) {
        super(token);
        this.value = CssLength.fromPrimitive((KeywordToken) token);
    }

    private Dimension value;

    public Dimension getValue() {
        return this.value;
    }
}
