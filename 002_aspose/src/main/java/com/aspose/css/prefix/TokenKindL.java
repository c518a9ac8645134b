/*
 * Pairs each of four numbers, 0 to 3, as an int constant and a matching instance, so CaseValue
 * wraps ByteCode's 3.
 */
package com.aspose.css.prefix;

public final class TokenKindL extends com.aspose.slides.ms.enums.BitState<TokenKindL> {
    public static final int DoCode = 0;
    public static final TokenKindL IfValue = new TokenKindL(0);
    public static final int ForCode = 1;
    public static final TokenKindL IntValue = new TokenKindL(1);
    public static final int NewCode = 2;
    public static final TokenKindL TryValue = new TokenKindL(2);
    public static final int ByteCode = 3;
    public static final TokenKindL CaseValue = new TokenKindL(3);

    static {
        // Static initializers run in text order, so all four instances exist before register is
        // called.
        register(TokenKindL.class);
    }

    public TokenKindL() {
    }

    /**
     * Passes the number to the base unchanged; the no-argument constructor sets none.
     */
    protected TokenKindL(int value) {
        super(value);
    }
}
