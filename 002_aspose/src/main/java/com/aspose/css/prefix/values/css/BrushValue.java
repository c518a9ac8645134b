/*
 * Wraps the token as a CssLength brush. isNone is true when that length is auto.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;

public class BrushValue extends CssValue
{
    private CssLength brush;
    public BrushValue(Token token) 
    {
        super(token);
        brush = CssLength.parse(token);
    }
    
    public boolean isNone() 
    {
        return brush.isAuto();
    }
    
    public CssLength getBrush() 
    {
        return brush;
    }

}
