package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.css.prefix.PropertyId;

/**
 * flex-basis takes a length or percentage through the base parser, or the keyword auto, which is
 * also the value used when nothing is declared.
 */
public class FlexBasisProperty extends LengthRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("auto", CssConstants.AUTO);
    }

    @Override
    public String getSelectorName() {
        return "flex-basis";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FLEX_BASIS;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.AUTO;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
