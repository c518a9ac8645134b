/*
 * Holds four numbers, 0 to 3, each as an int constant and as an instance of this type, and
 * registers the type when the class loads.
 */
package com.aspose.css.prefix;

public final class TokenKindC extends com.aspose.slides.ms.enums.BitState<TokenKindC> {
    public static final int DoCode = 0;
    public static final TokenKindC IfValue = new TokenKindC(0);
    public static final int ForCode = 1;
    public static final TokenKindC IntValue = new TokenKindC(1);
    public static final int NewCode = 2;
    public static final TokenKindC TryValue = new TokenKindC(2);
    public static final int ByteCode = 3;
    public static final TokenKindC CaseValue = new TokenKindC(3);

    static {
        // Java runs static initializers in text order, so the four instances above are created
        // before this registration.
        register(TokenKindC.class);
    }

    public TokenKindC() {
    }

    /**
     * The number is passed to the base unchanged, so TryValue holds 2, the same as NewCode.
     */
    protected TokenKindC(int value) {
        super(value);
    }
}
