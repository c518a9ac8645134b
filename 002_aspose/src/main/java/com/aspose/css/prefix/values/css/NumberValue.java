/*
 * Reads an integer from a token, or flags INITIAL_VALUE or AUTO_VALUE, which are matched by
 * reference.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.KeywordToken;
import com.aspose.slides.ms.lang.TypeConverter;

public class NumberValue extends CssValue
{
    private int value;
    private boolean initialFlag;
    private boolean autoFlag;
    
    public NumberValue(Token token) 
    {
        super(token);
        if (CssConstants.INITIAL_VALUE == token) 
        {
        	initialFlag = true;
        } 
        else if (CssConstants.AUTO_VALUE == token) 
        {
        	autoFlag = true;
        } 
        else 
        {
            // Any other token must be a KeywordToken. Its value comes from CssLength.fromPrimitive
            // and is converted with TypeConverter.toInt.
            Object number = CssLength.fromPrimitive((KeywordToken)token).getValue();
            value = TypeConverter.toInt(number, 13);  
        }
    }

    public boolean isInitial() 
    {
        return initialFlag;
    }
    
    public boolean isAuto() 
    {
        return autoFlag;
    }
    
    /**
     * value stays 0 for initial and auto, so 0 alone does not tell those apart from a real zero.
     */
    public int getValue() 
    {
        return value;
    }

}
