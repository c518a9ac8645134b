/*
 * Classifies a token as inherit, initial or a length. A keyword sets the flag that matches the
 * shared CssConstants instance, and a non-keyword is read by CssLength.fromPrimitive. Any other
 * keyword leaves both flags false and the value null.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.UnitValue;
import com.aspose.css.KeywordToken;

public class TokenValue extends CssValue {
    private UnitValue value;

    public UnitValue getValue() {
        return this.value;
    }

    private boolean inherit;

    public boolean isInherit() {
        return this.inherit;
    }

    private boolean initial;

    public boolean isInitial() {
        return this.initial;
    }

    public TokenValue(Token token) {
        super(token);
        if (this.isKeyword()) {
            if (CssConstants.INHERIT == token) {
                this.inherit = true;
            } else if (CssConstants.INITIAL == token) {
                this.initial = true;
            }
        } else {
            this.value = CssLength.fromPrimitive((KeywordToken) token);
        }
    }
}
