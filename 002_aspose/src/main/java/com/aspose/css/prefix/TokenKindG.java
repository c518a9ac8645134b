/*
 * Holds two numbers, 0 and 1, as int constants paired with instances of this type.
 */
package com.aspose.css.prefix;

public final class TokenKindG extends com.aspose.slides.ms.enums.BitState<TokenKindG> {
    public static final int DoCode = 0;
    public static final TokenKindG IfValue = new TokenKindG(0);
    public static final int ForCode = 1;
    public static final TokenKindG IntValue = new TokenKindG(1);

    static {
        // Runs after both instances above are created.
        register(TokenKindG.class);
    }

    public TokenKindG() {
    }

    protected TokenKindG(int value) {
        super(value);
    }
}
