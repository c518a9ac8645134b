package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.cache.KeywordMap;
import com.aspose.slides.Collections.Generic.List;

/**
 Specifies the width of an image border.<br>
*/
public class BorderImageWidthProperty extends LengthRefParser
{

    /**
     * Shared by every instance. Only "auto" is registered as a keyword for this property.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    
    static
    {
        keywords.put("auto", CssConstants.AUTO);
    }
    /**
     Returns the name of property.<br>

     @return Returns string.
    */
    @Override
    public String getSelectorName()
    {
        return "border-image-width";
    }
    /**
     Returns the ID of property.<br>

     @return Returns ID of property.
    */
	@Override
	public PropertyId getSpecificity()
    {
        return PropertyId.BORDER_IMAGE_WIDTH;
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
        // The default is a one-item list, which fits resolveValue because it casts its input to
        // TokenList.
        return new TokenList(CssConstants.ONE);
    }

    /**
     Returns the keywords normally supported by the property.<br>
    <br> * 
    * 
    * @return Returns the instance of KeywordMap.
    */
    @Override
    public KeywordMap<Token> createReference()
    {
        return keywords;
    }
    
    @Override
	public Token readSelector(CssToken initialToken, StyleResolver resolver)
    {
        TokenList tokenList = new TokenList();
        // Follows the getNext chain from the first token and adds one parsed entry per token. A
        // null initialToken gives an empty list.
        for (CssToken token = initialToken; token != null; token = token.getNext())
            tokenList.add(super.readSelector(token, resolver));
        
    	return tokenList;
    }
    
	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String propertyName, DeclarationList list, Token res, int treeIndex)
	{
		// res must be a TokenList, or the cast throws ClassCastException.
		TokenList tokenList = (TokenList)res;
		// A list of any kind other than 4 is rebuilt as a new TokenList from a copy of its items
		// before the inherited resolution runs.
		if (tokenList.getKind() != 4)
		{
			List<Token> output = new List<Token>(tokenList);
	         
	        tokenList = new TokenList(toArrayOf(output, Token.class));
		}

    	return super.resolveValue(context, resolver, propertyName, list, tokenList, treeIndex);
	}

}
