/*
 * Eight size keywords with int codes 0 to 7, in order from XX_SMALL (0) to XXX_LARGE (7), each
 * backed by one shared TokenKind instance.
 */
package com.aspose.css.prefix;

public final class TokenKind extends com.aspose.slides.ms.enums.BitState<TokenKind>
{
    /**
     * The public no-arg constructor creates an instance outside the named constants.
     */
    public TokenKind()
    {
        super();
    }
    public static final int ZERO_CODE = 0;
    
    public static final TokenKind XX_SMALL = new TokenKind(ZERO_CODE);
    
    public static final int ONE_CODE = 1;
    
    public static final TokenKind X_SMALL = new TokenKind(ONE_CODE);
    
    public static final int TWO_CODE = 2;
    
    public static final TokenKind SMALL = new TokenKind(TWO_CODE);
    
    public static final int THREE_CODE = 3;
    
    public static final TokenKind MEDIUM = new TokenKind(THREE_CODE);
    
    public static final int FOUR_CODE = 4;
    
    public static final TokenKind LARGE = new TokenKind(FOUR_CODE);
    
    public static final int FIVE_CODE = 5;
    
    public static final TokenKind X_LARGE = new TokenKind(FIVE_CODE);
    
    public static final int SIX_CODE = 6;
    
    public static final TokenKind XX_LARGE = new TokenKind(SIX_CODE);
    
    public static final int SEVEN_CODE = 7;
    
    public static final TokenKind XXX_LARGE = new TokenKind(SEVEN_CODE);
    
    /**
     * Registration comes after all the constant fields in source order, so every instance exists
     * when the class is registered.
     */
    static
    {
        register(TokenKind.class);
    }
    protected TokenKind(int value)
    {
        super(value);
    }
}
