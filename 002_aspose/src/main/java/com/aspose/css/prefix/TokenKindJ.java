/*
 * Holds two numbers, 0 and 1, each as an int constant and as an instance of this type.
 */
package com.aspose.css.prefix;

public final class TokenKindJ extends com.aspose.slides.ms.enums.BitState<TokenKindJ> {
    public static final int DoCode = 0;
    public static final TokenKindJ IfValue = new TokenKindJ(0);
    public static final int ForCode = 1;
    public static final TokenKindJ IntValue = new TokenKindJ(1);

    static {
        // Runs after both instances are created.
        register(TokenKindJ.class);
    }

    public TokenKindJ() {
    }

    protected TokenKindJ(int value) {
        super(value);
    }
}
