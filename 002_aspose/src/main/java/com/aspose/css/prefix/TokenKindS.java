/*
 * Pairs each of four numbers, 0 to 3, as an int constant and as an instance of this type, and
 * registers the type when the class loads.
 */
package com.aspose.css.prefix;

public final class TokenKindS extends com.aspose.slides.ms.enums.BitState<TokenKindS> {
    public static final int DoCode = 0;
    public static final TokenKindS IfValue = new TokenKindS(0);
    public static final int ForCode = 1;
    public static final TokenKindS IntValue = new TokenKindS(1);
    public static final int NewCode = 2;
    public static final TokenKindS TryValue = new TokenKindS(2);
    public static final int ByteCode = 3;
    public static final TokenKindS CaseValue = new TokenKindS(3);

    static {
        // All four instances already exist here, because static initializers run in text order.
        register(TokenKindS.class);
    }

    public TokenKindS() {
    }

    /**
     * The number reaches the base unchanged, so CaseValue holds 3, the same as ByteCode.
     */
    protected TokenKindS(int value) {
        super(value);
    }
}
