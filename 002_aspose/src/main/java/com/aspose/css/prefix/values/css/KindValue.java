/*
 * Keeps one token as a TokenKind, parsed from its CSS text by the registered handler when the base
 * class reports a keyword, or otherwise as a length from CssLength.fromPrimitive. isEmpty is true
 * on the keyword path.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.UnitValue;
import com.aspose.css.prefix.TokenKind;
import com.aspose.css.KeywordToken;

public class KindValue extends CssValue {
    private UnitValue value;

    public boolean isEmpty() {
        return this.value == null;
    }

    /**
     * The default instance lets getKeyword return an object when the token was a length.
     */
    private TokenKind kind = new TokenKind();

    public TokenKind getKeyword() {
        return this.kind;
    }

    public UnitValue getLength() {
        return this.value;
    }

    public KindValue(Token token) {
        super(token);
        if (this.isKeyword()) {
            this.kind = HandlerRegistry.getHandler(TokenKind.class).parse(this.toCss());
        } else {
            this.value = CssLength.fromPrimitive((KeywordToken) token);
        }
    }
}
