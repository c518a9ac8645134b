/*
 * Holds three numbers, 0 to 2, each as an int constant paired with an instance of this type, and
 * registers the type when the class loads.
 */
package com.aspose.css.prefix;

public final class TokenKindO extends com.aspose.slides.ms.enums.BitState<TokenKindO> {
    public static final int DoCode = 0;
    public static final TokenKindO IfValue = new TokenKindO(0);
    public static final int ForCode = 1;
    public static final TokenKindO IntValue = new TokenKindO(1);
    public static final int NewCode = 2;
    public static final TokenKindO TryValue = new TokenKindO(2);

    static {
        // The instances above already exist when this registration runs.
        register(TokenKindO.class);
    }

    public TokenKindO() {
    }

    protected TokenKindO(int value) {
        super(value);
    }
}
