/*
 * Parses text-emphasis-style from a single token. readSelector switches on the token type: type 35
 * names are looked up in the eight-entry keyword table, type 36 tokens become string values, type
 * 12 becomes inherit, and every other type throws a code error. The same table is what the
 * text-emphasis shorthand consults when the resolver returns this parser for TEXT_EMPHASIS_STYLE.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordFunctionParser;
import com.aspose.style.css.values.StringValue;

/**
 * A CSS property {@code text-emphasis-style}.
 */
public class TextEmphasisStyle extends KeywordFunctionParser {
    /**
     * Filled once at class load and returned as-is by createReference, so the shorthand and this
     * parser see the same entries.
     */
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("none", CssConstants.NONE);
        valueMap.put("filled", CssConstants.FILLED);
        valueMap.put("open", CssConstants.OPEN);
        valueMap.put("dot", CssConstants.DOT);
        valueMap.put("circle", CssConstants.CIRCLE);
        valueMap.put("double-circle", CssConstants.DOUBLE_CIRCLE);
        valueMap.put("triangle", CssConstants.TRIANGLE);
        valueMap.put("sesame", CssConstants.SESAME);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return valueMap;
    }

    @Override
    public String getSelectorName() {
        return "text-emphasis-style";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_EMPHASIS_STYLE;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.NONE;
    }
    @Override
    public Token readSelector(CssToken cssToken, StyleResolver style) {
    	// Only the given token is read; tokens linked after it through getNext are not visited
    	// here.
    	switch (cssToken.getType())
    	{
    	case 35: 
    	{
    		// The lookup uses the name in lowercase. A name outside the table throws instead
    		// of being ignored.
    		Token t = createReference ().get (cssToken.getName ().toLowerCase (java.util.Locale.ROOT));
    		if (t != null) return t;
    		else throw this.newNameError (cssToken.getName ()); 
    	}
    	        		
    	// The token's name is wrapped as a string value without any check against the keyword
    	// table, so any text is accepted.
    	case 36: return StringValue.of(cssToken.getName());
    	// The token's name is not looked at in this case.
    	case 12: return CssConstants.INHERIT;
    	// Types other than 35, 36 and 12 are rejected with the type code in the error.
    	default: throw newCodeError (cssToken.getType ());
    	}
    	
    }

}
