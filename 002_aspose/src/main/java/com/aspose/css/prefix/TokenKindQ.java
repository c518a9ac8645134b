/*
 * Pairs each of nine numbers, 0 to 8, as an int constant and as an instance of this type, then
 * registers the type when the class loads.
 */
package com.aspose.css.prefix;

public final class TokenKindQ extends com.aspose.slides.ms.enums.BitState<TokenKindQ> {
    public static final int DoCode = 0;
    public static final TokenKindQ IfValue = new TokenKindQ(0);
    public static final int ForCode = 1;
    public static final TokenKindQ IntValue = new TokenKindQ(1);
    public static final int NewCode = 2;
    public static final TokenKindQ TryValue = new TokenKindQ(2);
    public static final int ByteCode = 3;
    public static final TokenKindQ CaseValue = new TokenKindQ(3);
    public static final int CharCode = 4;
    public static final TokenKindQ ElseValue = new TokenKindQ(4);
    public static final int GotoCode = 5;
    public static final TokenKindQ LongValue = new TokenKindQ(5);
    public static final int ThisCode = 6;
    public static final TokenKindQ VoidValue = new TokenKindQ(6);
    public static final int BreakCode = 7;
    public static final TokenKindQ CatchValue = new TokenKindQ(7);
    public static final int ClassCode = 8;
    /**
     * Each instance wraps the number of the int constant just above it; for example, CatchValue
     * holds 7, the same as BreakCode.
     */
    public static final TokenKindQ ConstValue = new TokenKindQ(8);

    static {
        // Static initializers run in text order, so all nine instances exist before register is
        // called.
        register(TokenKindQ.class);
    }

    public TokenKindQ() {
    }

    /**
     * Passes the number to the base unchanged; the public no-argument constructor sets no value
     * itself.
     */
    protected TokenKindQ(int value) {
        super(value);
    }
}
