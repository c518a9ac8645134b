package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.cache.KeywordMap;

/**
 Specifies the width of the left border of an element.<br>
*/
public class BorderLeftWidthProperty extends LengthRefParser
{

    /**
     * Shared by every instance and returned as is by createReference.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static
    {
        keywords.put("thin", CssConstants.THIN);
        keywords.put("medium", CssConstants.MEDIUM);
        keywords.put("thick", CssConstants.THICK);
    }

    /**
     Returns the name of property.<br>

     @return Returns string.
    */
    @Override
    public String getSelectorName()
    {
        return "border-left-width";
    }
    /**
     Returns the ID of property.<br>

     @return Returns ID of property.
    */
    @Override
	public PropertyId getSpecificity()
    {
        return PropertyId.BORDER_LEFT_WIDTH;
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
        return CssConstants.MEDIUM;
    }

    @Override
    public KeywordMap<Token> createReference()
    {
        return keywords;
    }

    @Override
    public Token resolveValue(CssContext context, StyleResolver resolver, String propertyName, DeclarationList list, Token res, int treeIndex)
    {
    	// The style is computed first because it overrides any declared width.
    	Token style = resolver.computeValue(context, propertyName, resolver.getPropertyIndex(PropertyId.BORDER_LEFT_STYLE));
        
        // A style of none or hidden forces a zero width, whatever was declared, including inherit.
        if (CssConstants.NONE == style || CssConstants.HIDDEN == style)
        {
        	return CssConstants.ZERO;
        }
        else if (res == CssConstants.INHERIT)
        {
        	// Otherwise inherit becomes MEDIUM, the default, and not the parent's width.
        	return CssConstants.MEDIUM;
        }

        return super.resolveValue(context, resolver, propertyName, list, res, treeIndex);
    }
}
