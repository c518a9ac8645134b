/*
 * Pairs each of three numbers, 0 to 2, as an int constant and a matching instance, so TryValue
 * wraps NewCode's 2.
 */
package com.aspose.css.prefix;

public final class TokenKindP extends com.aspose.slides.ms.enums.BitState<TokenKindP> {
    public static final int DoCode = 0;
    public static final TokenKindP IfValue = new TokenKindP(0);
    public static final int ForCode = 1;
    public static final TokenKindP IntValue = new TokenKindP(1);
    public static final int NewCode = 2;
    public static final TokenKindP TryValue = new TokenKindP(2);

    static {
        // Runs after all three field initializers, since static initializers run in text order.
        register(TokenKindP.class);
    }

    public TokenKindP() {
    }

    protected TokenKindP(int value) {
        super(value);
    }
}
