package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.TokenList;

/**
 * One colour stop of a gradient function: a colour, optionally followed by its position.
 */
public class ColorStop extends CssValue
{
    private final String color;
    private CssLength position;

    /**
     * A list token gives the colour from its first item and the position from its second; any
     * other token is the colour alone.
     */
    public ColorStop(Token token)
    {
        super(token);
        if (isList())
        {
            TokenList parts = (TokenList) token;
            this.color = parts.item(0).toCss();
            if (parts.getLength() > 1)
            {
                this.position = CssLength.parse(parts.item(1));
            }
        }
        else
        {
            this.color = toCss();
        }
    }
}
