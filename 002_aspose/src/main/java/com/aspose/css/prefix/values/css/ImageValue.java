/*
 * Classifies an image token as none (the SWITCH constant), auto (the AUTO constant) or a URL taken
 * from the token text. Only one of the three is set.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;

public class ImageValue extends CssValue
{
    private boolean none;
    private boolean auto;
    private String url;

    public ImageValue(Token token) 
    {
        super(token);
        if (CssConstants.SWITCH == token) 
        {
            none = true;
        } 
        else if (CssConstants.AUTO == token) 
        {
            auto = true;
        } 
        else 
        {
            // url stays null in both keyword cases, so check isNone and isAuto first.
            url = getText();
        }
    }
    
    public boolean isNone() 
    {
        return none;
    }
    
    public boolean isAuto() 
    {
        return auto;
    }

    public String getUrl() 
    {
        return url;
    }

}
