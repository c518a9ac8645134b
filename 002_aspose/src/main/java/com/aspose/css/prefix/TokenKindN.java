/*
 * Pairs each of three numbers, 0 to 2, as an int constant and as an instance of this type, and
 * registers the type at load.
 */
package com.aspose.css.prefix;

public final class TokenKindN extends com.aspose.slides.ms.enums.BitState<TokenKindN> {
    public static final int DoCode = 0;
    public static final TokenKindN IfValue = new TokenKindN(0);
    public static final int ForCode = 1;
    public static final TokenKindN IntValue = new TokenKindN(1);
    public static final int NewCode = 2;
    public static final TokenKindN TryValue = new TokenKindN(2);

    static {
        // All three instances are built before this runs, because static initializers run in text
        // order.
        register(TokenKindN.class);
    }

    public TokenKindN() {
    }

    protected TokenKindN(int value) {
        super(value);
    }
}
