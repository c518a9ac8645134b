/*
 * Splits a token list into a horizontal and a vertical length, parsing items 0 and 1 in the
 * constructor.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.prefix.values.css.CssLength;
import com.aspose.slides.ms.lang.TypeConverter;

public class CornerValue extends CssValue
{    
    public CornerValue(Token token) 
    {
        super(token);
        // The token must be a TokenList with at least two items. Any further items are ignored.
        TokenList sides = TypeConverter.cast(token, TokenList.class);
        horizontal = CssLength.parse(sides.item(0));
        vertical = CssLength.parse(sides.item(1));
    }

    private CssLength horizontal;
    public CssLength getHorizontal() 
    {
        return horizontal;
    }
    
    private CssLength vertical;
    public CssLength getVertical() 
    {
        return vertical;
    }
    
}
