/*
 * Stores a token as either a ValueKeyword or a CssLength and records which one in usingValue. The
 * private setters are the only code that changes the flag, and each assigns its field together
 * with the flag. The constructor calls exactly one of them.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.ValueKeyword;
import com.aspose.css.KeywordToken;

public class ValueOrFunction extends CssValue {
    /**
     * Starts as a fresh ValueKeyword, so getFunction returns an object even when usingValue is
     * true.
     */
    private ValueKeyword function = new ValueKeyword();

    public ValueKeyword getFunction() {
        return this.function;
    }

    private void setFunction(ValueKeyword value) {
        this.usingValue = false;
        this.function = value;
    }

    private CssLength value;

    public CssLength getValue() {
        return this.value;
    }

    private void setValue(CssLength value) {
        this.usingValue = true;
        this.value = value;
    }

    private boolean usingValue;

    public boolean isUsingValue() {
        return this.usingValue;
    }

    public ValueOrFunction(Token token) {
        super(token);
        if (this.isKeyword()) {
            // The handler's parse result is cast to ValueKeyword before it is stored.
            setFunction((ValueKeyword) HandlerRegistry.getHandler(ValueKeyword.class).parse(this.toCss()));
        } else {
            setValue(CssLength.fromPrimitive((KeywordToken) token));
        }
    }
}
