/*
 * Pairs each of five numbers, 0 to 4, as an int constant and as an instance of this type, and
 * registers the type at load.
 */
package com.aspose.css.prefix;

public final class TokenKindH extends com.aspose.slides.ms.enums.BitState<TokenKindH> {
    public static final int DoCode = 0;
    public static final TokenKindH IfValue = new TokenKindH(0);
    public static final int ForCode = 1;
    public static final TokenKindH IntValue = new TokenKindH(1);
    public static final int NewCode = 2;
    public static final TokenKindH TryValue = new TokenKindH(2);
    public static final int ByteCode = 3;
    public static final TokenKindH CaseValue = new TokenKindH(3);
    public static final int CharCode = 4;
    public static final TokenKindH ElseValue = new TokenKindH(4);

    static {
        // Static initializers run in text order, so all five instances exist before this call.
        register(TokenKindH.class);
    }

    public TokenKindH() {
    }

    /**
     * The number goes to the base unchanged, so ElseValue holds 4, the same as CharCode.
     */
    protected TokenKindH(int value) {
        super(value);
    }
}
