package com.aspose.css.prefix.values.css;

import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.prefix.UnitValue;

/**
 * The angle argument of a gradient function, read as a number with its angle unit.
 */
public class Angle extends CssValue
{
    private final UnitValue value;

    public Angle(Token token)
    {
        super(token);
        this.value = CssLength.fromPrimitive((KeywordToken) token);
    }
}
