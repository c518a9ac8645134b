/*
 * Pairs each of three numbers, 0 to 2, as both an int constant and an instance of this type, then
 * registers the type at load.
 */
package com.aspose.css.prefix;

public final class TokenKindA extends com.aspose.slides.ms.enums.BitState<TokenKindA> {
    public static final int DoCode = 0;
    public static final TokenKindA IfValue = new TokenKindA(0);
    public static final int ForCode = 1;
    public static final TokenKindA IntValue = new TokenKindA(1);
    public static final int NewCode = 2;
    public static final TokenKindA TryValue = new TokenKindA(2);

    static {
        // Static field initializers above run first, so all three instances exist before register
        // is called.
        register(TokenKindA.class);
    }

    public TokenKindA() {
    }

    protected TokenKindA(int value) {
        super(value);
    }
}
