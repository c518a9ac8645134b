/*
 * Pairs each of four numbers, 0 to 3, as both an int constant and a matching instance, so IfValue
 * wraps DoCode's 0 and CaseValue wraps ByteCode's 3.
 */
package com.aspose.css.prefix;

public final class TokenKindB extends com.aspose.slides.ms.enums.BitState<TokenKindB> {
    public static final int DoCode = 0;
    public static final TokenKindB IfValue = new TokenKindB(0);
    public static final int ForCode = 1;
    public static final TokenKindB IntValue = new TokenKindB(1);
    public static final int NewCode = 2;
    public static final TokenKindB TryValue = new TokenKindB(2);
    public static final int ByteCode = 3;
    public static final TokenKindB CaseValue = new TokenKindB(3);

    static {
        // This block runs after the field initializers above it, so every instance is already
        // built when the type is registered.
        register(TokenKindB.class);
    }

    public TokenKindB() {
    }

    /**
     * Hands the number straight to the base; the public no-argument constructor sets no value
     * itself.
     */
    protected TokenKindB(int value) {
        super(value);
    }
}
