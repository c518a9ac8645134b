package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.prefix.StyleValue;
import com.aspose.slides.ms.lang.TypeConverter;

public class CornerValue extends CssValue
{    
    public CornerValue(Token token) 
    {
        super(token);
        // The list needs at least two elements: the first is horizontal and the second vertical.
        // Extra elements are ignored.
        TokenList sides = TypeConverter.cast(token, TokenList.class);
        horizontal = CssLength.parse(sides.get(0));
        vertical = CssLength.parse(sides.get(1));
    }

    private StyleValue horizontal;
    public StyleValue getHorizontal() 
    {
        return horizontal;
    }
    
    private StyleValue vertical;
    public StyleValue getVertical() 
    {
        return vertical;
    }
    
}
