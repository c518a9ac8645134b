/*
 * Parses the token into a CssLength stroke. isNone is true when that length is auto.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;

public class StrokeValue extends CssValue
{
    private CssLength stroke;
    public StrokeValue(Token token) 
    {
        super(token);
        stroke = CssLength.parse(token);
    }
    
    public boolean isNone() 
    {
        return stroke.isAuto();
    }
    
    public CssLength getStroke() 
    {
        return stroke;
    }
}
