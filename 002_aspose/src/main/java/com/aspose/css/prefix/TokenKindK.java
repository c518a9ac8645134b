/*
 * Holds two numbers, 0 and 1, as int constants paired with instances of this type.
 */
package com.aspose.css.prefix;

public final class TokenKindK extends com.aspose.slides.ms.enums.BitState<TokenKindK> {
    public static final int DoCode = 0;
    public static final TokenKindK IfValue = new TokenKindK(0);
    public static final int ForCode = 1;
    public static final TokenKindK IntValue = new TokenKindK(1);

    static {
        // Both instances above exist before this registration runs.
        register(TokenKindK.class);
    }

    public TokenKindK() {
    }

    protected TokenKindK(int value) {
        super(value);
    }
}
