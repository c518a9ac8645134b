/*
 * Holds either a KeywordSet10 transform parsed from keyword text, or an origin CssLength read from
 * a primitive token.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.KeywordToken;
import com.aspose.css.prefix.KeywordSet10;
import com.aspose.css.prefix.values.css.CssLength;

public class TransformValue extends CssValue
{
    private KeywordSet10 transform;
    private CssLength origin;
    public TransformValue(Token token) 
    {
        super(token);
        // transform starts as a fresh KeywordSet10, so getTransform is never null. On the keyword
        // path origin stays null, which isOriginEmpty reports.
        this.transform = new KeywordSet10();
        if (isKeyword()) 
        {
            transform = HandlerRegistry.getHandler(KeywordSet10.class).parse(getText());
        }
        else 
        {
            // A token that is not a keyword must still be a KeywordToken for this cast.
            origin = CssLength.fromPrimitive((KeywordToken)token);
        }
    }
    
    public CssLength getOrigin() 
    {
        return origin;
    }
    
    public KeywordSet10 getTransform() 
    {
        return transform;
    }
    
    public boolean isOriginEmpty() 
    {
        return origin == null;
    }

}
