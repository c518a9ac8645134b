/*
 * Collects font families from a single token or a token list, turning each name into an
 * OverflowStyle through the handler HandlerRegistry returns for that type. A lone RETURN token
 * sets inherit and leaves the family list empty. In a list, IMPORT tokens are skipped and every
 * other item must be a KeywordToken. getFamilies returns the asReadOnly form of the list, not the
 * list itself.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.OverflowStyle;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

public class FontValue extends CssValue 
{        
    private List<OverflowStyle> families = new List<OverflowStyle>();
    private boolean inherit;

    public FontValue(Token token) 
    {
        super(token);
        if (!isList()) 
        {
            // RETURN is recognised only as a lone token. Inside a list it would be parsed as a
            // family name.
            if (CssConstants.RETURN == token) 
            {
                inherit = true;
            } else 
            {
                families.addItem(HandlerRegistry.getHandler(OverflowStyle.class).parse(getText()));
            }
        } else 
        {
            for (Token item : TypeConverter.cast(token, TokenList.class)) 
            {
                if (CssConstants.IMPORT == item)
                    continue;
                families.addItem(HandlerRegistry.getHandler(OverflowStyle.class).parse(((KeywordToken) item).getText()));
            }
        }
    }
    
    public IGenericList<OverflowStyle> getFamilies() 
    {
        return families.asReadOnly();
    }
    
    public boolean isInherit() 
    {
        return inherit;
    }
}
