/*
 * Parses the token once and stores the same CssLength as both first and second, so both getters
 * return one shared object.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;

public class PairValue extends CssValue
{
    private CssLength first, second;
    public PairValue(Token token) 
    {
        super(token);
        first = second = CssLength.parse(token);                
    }
    
    public CssLength getFirst() 
    {
        return first;
    }

    public CssLength getSecond() 
    {
        return second;
    }
}
