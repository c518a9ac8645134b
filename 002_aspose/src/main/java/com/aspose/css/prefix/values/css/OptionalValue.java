/*
 * Records whether a token is a keyword by setting present, and otherwise reads it as a length from
 * CssLength.fromPrimitive. The two outcomes are exclusive, so getValue is null whenever present is
 * true.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.prefix.UnitValue;
import com.aspose.css.KeywordToken;

public class OptionalValue extends CssValue {

    private UnitValue value;

    public UnitValue getValue() {
        return this.value;
    }

    private boolean present;

    public boolean isPresent() {
        return this.present;
    }

    public OptionalValue(Token token) {
        super(token);
        if (this.isKeyword()) {
            this.present = true;
        } else {
            this.value = CssLength.fromPrimitive((KeywordToken) token);
        }
    }
}
