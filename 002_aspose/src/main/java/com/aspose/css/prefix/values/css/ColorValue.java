/*
 * Holds a colour token either as the SWITCH constant, flagged by isCurrentColor, or as a parsed
 * CssLength.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;

public class ColorValue extends CssValue
{
    private CssLength color;
    private boolean currentColor;
    public ColorValue(Token token) 
    {
        super(token);
        // This is a reference comparison. In the SWITCH case color stays null, so test
        // isCurrentColor before using getColor.
        if (CssConstants.SWITCH == token) 
        {
            currentColor = true;
        }
        else 
        {
        	color = CssLength.parse(token);
        }
    }
    
    public CssLength getColor() 
    {
        return color;
    }
    
    public boolean isCurrentColor() 
    {
        return currentColor;
    }
    
}
