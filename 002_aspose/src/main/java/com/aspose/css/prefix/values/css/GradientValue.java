/*
 * Scans a token list for the REPEATING and RADIAL constants and a length, which is stored as
 * first. Each flag stays false and first stays null when no matching token is found.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

public class GradientValue extends CssValue
{
    private CssLength first;
    private boolean repeating;
    private boolean radial;
    
    public GradientValue(Token token) 
    {
        super(token);
        
        // The direct cast throws ClassCastException if the token is not a TokenList.
        IGenericEnumerator<Token> iterator = ((TokenList)token).iterator();
        
        while ( iterator.hasNext()) 
        {
        	if (CssConstants.REPEATING == iterator.next()) 
            {
                repeating = true;
            }
            else if (CssConstants.RADIAL == iterator.next()) 
            {
                radial = true;
            }
            else {
                // first is reassigned every time this branch runs, so the last length parsed is
                // the one kept.
                first = CssLength.parse(iterator.next());
            }
        }
        
    }
    
    public CssLength getFirst() 
    {
        return first;
    }

    public boolean isRepeating() 
    {
        return repeating;
    }
    
    public boolean isRadial() 
    {
        return radial;
    }
    
}
