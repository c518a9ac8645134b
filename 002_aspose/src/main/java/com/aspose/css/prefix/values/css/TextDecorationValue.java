/*
 * Reads a text-decoration token list into a line style, a line colour, a decoration style and a
 * decoration width. A single pass of one iterator chooses the branch from whether a KeywordToken's
 * getExtends equals 21. In that case the value holds keywords parsed from toCss text by the
 * KeywordSet9 and KeywordSet7 handlers. Otherwise a CssLength line style comes first, optionally
 * followed by a colour and a width. Fields a branch does not reach stay null.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.KeywordSet7;
import com.aspose.css.prefix.KeywordSet9;
import com.aspose.css.prefix.values.css.CssLength;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

public class TextDecorationValue extends CssValue {

    private CssLength lineStyle;
    private CssLength lineColor;
    private KeywordSet9 decorationStyle;
    private KeywordSet7 decorationWidth;

    public TextDecorationValue(Token token) 
    {
        super(token);
        // The token must be a TokenList. If the first element is RETURN, only decorationWidth is
        // set (to AUTO), and the early return leaves the other fields null.
        IGenericEnumerator<Token> iterator = ((TokenList)token).iterator();
        // The list must not be empty, because next() is called whatever hasNext reports.
        iterator.hasNext();
        if (iterator.next() == CssConstants.RETURN) 
        {
            decorationWidth = KeywordSet7.AUTO;
            return;
        }
        
        if (((KeywordToken)iterator.next()).getExtends() == 21) 
        {
            if (iterator.next() == CssConstants.THICKNESS_A || iterator.next() == CssConstants.THICKNESS_B) 
            {
                // The keyword handlers parse the token's toCss text rather than its raw form.
                decorationWidth = HandlerRegistry.getHandler(KeywordSet7.class).parse(iterator.next().toCss());                
            }
            else 
            {
                decorationStyle = HandlerRegistry.getHandler(KeywordSet9.class).parse(iterator.next().toCss());
            }
            // The trailing width is optional, and without it decorationWidth stays null.
            if (iterator.hasNext()) 
            {                
            	decorationWidth = HandlerRegistry.getHandler(KeywordSet7.class).parse(iterator.next().toCss());
            }            
        }
        else 
        {
            lineStyle = CssLength.parse(iterator.next());
            if (iterator.hasNext()) 
            {
                if (((KeywordToken) iterator.next()).getExtends() == 21) 
                {
                    // lineColor shares the lineStyle object here and in the single-length case
                    // below.
                    lineColor = lineStyle;
                    decorationWidth = HandlerRegistry.getHandler(KeywordSet7.class).parse(iterator.next().toCss());
                }
                else 
                {
                    lineColor = CssLength.parse(iterator.next());
                    if (iterator.hasNext()) 
                    {
                        decorationWidth = HandlerRegistry.getHandler(KeywordSet7.class).parse(iterator.next().toCss());
                    }
                }
            }
            else 
            {
                // With only one length, that length is used as both style and colour, and no width
                // is set.
                lineColor = lineStyle;
            }
        }
    }
    
    public CssLength getLineStyle() 
    {
        return lineStyle;
    }
    
    public CssLength getLineColor() 
    {
        return lineColor;
    }
    
    public KeywordSet7 getDecorationWidth() 
    {
        return decorationWidth;
    }
    
    public KeywordSet9 getDecorationStyle() 
    {
        return decorationStyle;
    }
    
    
}
