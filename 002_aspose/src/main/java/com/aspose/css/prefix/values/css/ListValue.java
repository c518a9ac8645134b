/*
 * Parses one token or a token list into CssLength items. A lone INHERIT token sets isInherit and
 * leaves items empty, and any other lone token gives a one-item list. In a list every item is
 * parsed, INHERIT included.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

public class ListValue extends CssValue
{    
    private boolean hasInherit;
    private IGenericList<CssLength> items = new List<CssLength>();
    
	public ListValue(Token token) 
    {
        super(token);
        if (!isList()) 
        {
            if (CssConstants.INHERIT == token) 
            {
            	hasInherit = true;
            } else 
            {
            	items.addItem(CssLength.parse(token));
            }
        } else 
        {            
            for (Token item : TypeConverter.cast(token, TokenList.class)) 
            {
            	items.addItem(CssLength.parse(item));
            }
        }		
	}

	public boolean isInherit() 
    {
    	return hasInherit;
    }
        
    /**
     * Returns the stored list itself, so changes made by a caller show up in this value.
     */
    public IGenericList<CssLength> getItems() 
    {
    	return items;
    }
    
}
