package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 Specifies the style of the left border of an element.<br>
*/
public class BorderLeftStyleProperty extends KeywordRefParser
{
	
	/**
	 * Shared by every instance and returned as is by createReference.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();
	
	static
	{
		keywords.put("none", CssConstants.NONE);
		keywords.put("hidden", CssConstants.HIDDEN);
		keywords.put("dotted", CssConstants.DOTTED);
		keywords.put("dashed", CssConstants.DASHED);
		keywords.put("solid", CssConstants.SOLID);
		keywords.put("double", CssConstants.DOUBLE);
		keywords.put("groove", CssConstants.GROOVE);
		keywords.put("ridge", CssConstants.RIDGE);
		keywords.put("inset", CssConstants.INSET);
		keywords.put("outset", CssConstants.OUTSET);
	}
	/**
	 Returns the name of property.<br>
	
	 @return Returns string.
	*/
	@Override
	public String getSelectorName()
	{
		return "border-left-style";
	}
	/**
	 Returns the ID of property.<br>
	
	 @return Returns ID of property.
	*/
	@Override
	public PropertyId getSpecificity()
    {
        return PropertyId.BORDER_LEFT_STYLE;
    }
    /**
     Checks the property is pseudo.<br>

     @return Returns boolean.
    */
    @Override
	public boolean isPseudo()
    {
        return false;
    }
    /**
     Returns the default value.<br>

     @return Returns the instance of Token.
    */
    @Override
	public Token getDefaultValue()
    {
        // NONE is also what inherit resolves to in resolveValue.
        return CssConstants.NONE;
    }

    @Override
    public KeywordMap<Token> createReference()
    {
        return keywords;
    }

	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String propertyName, DeclarationList list, Token res, int treeIndex)
    {
        // Inherit does not take the parent's value here. It always resolves to NONE, the same as
        // the default.
        if (res == CssConstants.INHERIT)
        {
        	return CssConstants.NONE;
        }

        return super.resolveValue(context, resolver, propertyName, list, res, treeIndex);
    }

}
