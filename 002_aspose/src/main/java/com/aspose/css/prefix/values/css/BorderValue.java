package com.aspose.css.prefix.values.css;

import com.aspose.css.ShorthandValues;
import com.aspose.css.Token;
import com.aspose.slides.ms.convert.drawing.ColorValue;

public class BorderValue extends CssValue
{
    private ShorthandValues style;
    private boolean noBorder;
    public BorderValue(Token token) 
    {
        super(token);
        // Any keyword means no border and leaves style null. Check isNoBorder before calling
        // getValue, which dereferences style.
        if (isKeyword()) 
        {
            noBorder = true;
        }
        else 
        {
            style = toShorthand();
        }
    }
    
    public boolean isNoBorder() 
    {
        return noBorder;
    }
    
    public ColorValue getValue() 
    {
        return style.toValue();
    }
    
    public ShorthandValues getStyle() 
    {
        return style;
    }
    
}
