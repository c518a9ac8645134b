/*
 * Reads a single token as a length through CssLength.fromPrimitive. The token must be a
 * KeywordToken, or the cast in the constructor throws.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.prefix.UnitValue;
import com.aspose.css.KeywordToken;

public class SimpleValue extends CssValue {
    public SimpleValue(Token token) {
        super(token);
        this.value = CssLength.fromPrimitive((KeywordToken) token);
    }

    private UnitValue value;

    public UnitValue getValue() {
        return this.value;
    }
}
