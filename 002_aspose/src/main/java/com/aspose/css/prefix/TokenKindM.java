/*
 * Pairs each of ten numbers, 0 to 9, as an int constant and an instance of this type, then
 * registers the type when the class loads.
 */
package com.aspose.css.prefix;

public final class TokenKindM extends com.aspose.slides.ms.enums.BitState<TokenKindM> {
    public static final int DoCode = 0;
    public static final TokenKindM IfValue = new TokenKindM(0);
    public static final int ForCode = 1;
    public static final TokenKindM IntValue = new TokenKindM(1);
    public static final int NewCode = 2;
    public static final TokenKindM TryValue = new TokenKindM(2);
    public static final int ByteCode = 3;
    public static final TokenKindM CaseValue = new TokenKindM(3);
    public static final int CharCode = 4;
    public static final TokenKindM ElseValue = new TokenKindM(4);
    public static final int GotoCode = 5;
    public static final TokenKindM LongValue = new TokenKindM(5);
    public static final int ThisCode = 6;
    public static final TokenKindM VoidValue = new TokenKindM(6);
    public static final int BreakCode = 7;
    public static final TokenKindM CatchValue = new TokenKindM(7);
    public static final int ClassCode = 8;
    /**
     * Each instance wraps the number of the int constant just above it; for example, ConstValue
     * holds 8, matching ClassCode.
     */
    public static final TokenKindM ConstValue = new TokenKindM(8);
    public static final int FinalCode = 9;
    public static final TokenKindM FloatValue = new TokenKindM(9);

    static {
        // Static field initializers run in text order, so all ten instances exist before this
        // call; a pair declared below this block would not.
        register(TokenKindM.class);
    }

    public TokenKindM() {
    }

    /**
     * The number passes to the base unchanged; the public no-argument constructor sets no value
     * itself.
     */
    protected TokenKindM(int value) {
        super(value);
    }
}
