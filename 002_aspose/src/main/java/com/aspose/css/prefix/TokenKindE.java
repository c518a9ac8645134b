/*
 * Holds two numbers, 0 and 1, each as an int constant and as an instance of this type.
 */
package com.aspose.css.prefix;

public final class TokenKindE extends com.aspose.slides.ms.enums.BitState<TokenKindE> {
    public static final int DoCode = 0;
    public static final TokenKindE IfValue = new TokenKindE(0);
    public static final int ForCode = 1;
    public static final TokenKindE IntValue = new TokenKindE(1);

    static {
        // Both instances above already exist when this registration runs.
        register(TokenKindE.class);
    }

    public TokenKindE() {
    }

    protected TokenKindE(int value) {
        super(value);
    }
}
