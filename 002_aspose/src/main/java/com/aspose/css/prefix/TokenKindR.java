/*
 * Holds two numbers, 0 and 1, as int constants paired with instances of this type.
 */
package com.aspose.css.prefix;

public final class TokenKindR extends com.aspose.slides.ms.enums.BitState<TokenKindR> {
    public static final int DoCode = 0;
    public static final TokenKindR IfValue = new TokenKindR(0);
    public static final int ForCode = 1;
    public static final TokenKindR IntValue = new TokenKindR(1);

    static {
        // Runs after both instances above are created.
        register(TokenKindR.class);
    }

    public TokenKindR() {
    }

    protected TokenKindR(int value) {
        super(value);
    }
}
