/*
 * Pairs each of eleven numbers, 0 to 10, as an int constant and an instance of this type, then
 * registers the type when the class loads.
 */
package com.aspose.css.prefix;

public final class TokenKindF extends com.aspose.slides.ms.enums.BitState<TokenKindF> {
    public static final int DoCode = 0;
    public static final TokenKindF IfValue = new TokenKindF(0);
    public static final int ForCode = 1;
    public static final TokenKindF IntValue = new TokenKindF(1);
    public static final int NewCode = 2;
    public static final TokenKindF TryValue = new TokenKindF(2);
    public static final int ByteCode = 3;
    public static final TokenKindF CaseValue = new TokenKindF(3);
    public static final int CharCode = 4;
    public static final TokenKindF ElseValue = new TokenKindF(4);
    public static final int GotoCode = 5;
    public static final TokenKindF LongValue = new TokenKindF(5);
    public static final int ThisCode = 6;
    public static final TokenKindF VoidValue = new TokenKindF(6);
    public static final int BreakCode = 7;
    public static final TokenKindF CatchValue = new TokenKindF(7);
    public static final int ClassCode = 8;
    /**
     * Each instance takes the number of the int constant just above it; for example, ConstValue
     * wraps 8, the same as ClassCode.
     */
    public static final TokenKindF ConstValue = new TokenKindF(8);
    public static final int FinalCode = 9;
    public static final TokenKindF FloatValue = new TokenKindF(9);
    public static final int ShortCode = 10;
    public static final TokenKindF SuperValue = new TokenKindF(10);

    static {
        // Static initializers run in text order, so all eleven instances exist before register is
        // called, and adding a pair below this block would break that.
        register(TokenKindF.class);
    }

    public TokenKindF() {
    }

    /**
     * Passes the number to the base unchanged; the public no-argument constructor sets no value
     * itself.
     */
    protected TokenKindF(int value) {
        super(value);
    }
}
