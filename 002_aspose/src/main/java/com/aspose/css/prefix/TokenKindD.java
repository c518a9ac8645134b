/*
 * Holds two numbers, 0 and 1, as int constants paired with instances of this type.
 */
package com.aspose.css.prefix;

public final class TokenKindD extends com.aspose.slides.ms.enums.BitState<TokenKindD> {
    public static final int DoCode = 0;
    public static final TokenKindD IfValue = new TokenKindD(0);
    public static final int ForCode = 1;
    public static final TokenKindD IntValue = new TokenKindD(1);

    static {
        // Runs after both instances are built, because static initializers run in text order.
        register(TokenKindD.class);
    }

    public TokenKindD() {
    }

    protected TokenKindD(int value) {
        super(value);
    }
}
