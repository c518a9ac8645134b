/*
 * Supplies the top property's single keyword, auto, to the inherited length-and-keyword parser
 * through createReference, along with the name "top", its PropertyId, false from isPseudo and auto
 * as the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.LengthRefParser;

/**
 * A CSS property {@code top}.
 */
public class VerticalTop  extends LengthRefParser {
    /**
     * One entry only; the default returned below is this same AUTO constant.
     */
    private static KeywordMap<Token> valueMap = new KeywordMap<Token>();
    static {
        valueMap.put("auto", CssConstants.AUTO);
    }
    @Override
    public KeywordMap<Token> createReference () {
    	return valueMap;
    }
    @Override
	public String getSelectorName() {
		return "top";
	}
	@Override
	public PropertyId getSpecificity() {
		return PropertyId.TOP;
	}
	@Override
	public boolean isPseudo() {
		return false;
	}
	@Override
	public Token getDefaultValue() {
		return CssConstants.AUTO;
	}
}
