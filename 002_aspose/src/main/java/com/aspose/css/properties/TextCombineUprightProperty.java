/*
 * Defines text-combine-upright with the length-reference parser as its base. Its keyword table
 * holds none and all, none is the default, and isPseudo returns true.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;

public class TextCombineUprightProperty extends LengthRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("none", CssConstants.NONE);
        keywords.put("all", CssConstants.ALL);
    }

    @Override
    public String getSelectorName() {
        return "text-combine-upright";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_COMBINE_UPRIGHT;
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
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
