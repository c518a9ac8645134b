/*
 * Sorts a token into inherit, initial or a plain keyword, comparing it by reference with
 * CssConstants.INHERIT and INITIAL. Only one outcome is set, and getKeyword returns null for the
 * two global keywords.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;

public class KeywordValue extends CssValue
{
    private boolean inherit;
    private boolean initial;
    private String keyword;

    public KeywordValue(Token token) 
    {
        super(token);
        if (CssConstants.INHERIT == token) 
        {
            inherit = true;
        }
        else if (CssConstants.INITIAL == token) 
        {
            initial = true;
        }
        else 
        {
            keyword = getText();
        }
    }
    
    public boolean isInherit() 
    {
        return inherit;
    }
    
    public boolean isInitial() 
    {
        return initial;
    }
    
    public String getKeyword() 
    {
        return keyword;
    }
}
