/*
 * Pairs each of three numbers, 0 to 2, as an int constant and a matching instance, then registers
 * the type when the class loads.
 */
package com.aspose.css.prefix;

public final class TokenKindI extends com.aspose.slides.ms.enums.BitState<TokenKindI> {
    public static final int DoCode = 0;
    public static final TokenKindI IfValue = new TokenKindI(0);
    public static final int ForCode = 1;
    public static final TokenKindI IntValue = new TokenKindI(1);
    public static final int NewCode = 2;
    public static final TokenKindI TryValue = new TokenKindI(2);

    static {
        // All three instances above are already built when this runs.
        register(TokenKindI.class);
    }

    public TokenKindI() {
    }

    protected TokenKindI(int value) {
        super(value);
    }
}
