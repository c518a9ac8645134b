/*
 * Parses overflow-y by matching one of four keywords (visible, hidden, scroll, auto) through the
 * inherited KeywordRefParser, which reads the table returned by createReference. visible is the
 * default token. The overflow shorthand sets the longhand named overflow-y, which is this class's
 * selector name.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class OverflowYProperty extends KeywordRefParser {

    /**
     * Static map shared by every instance and returned as is by createReference.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("visible", CssConstants.VISIBLE);
        keywords.put("hidden", CssConstants.HIDDEN);
        keywords.put("scroll", CssConstants.SCROLL);
        keywords.put("auto", CssConstants.AUTO);
    }

    @Override
    public String getSelectorName() {
        return "overflow-y";
    }

    @Override
    public com.aspose.css.prefix.PropertyId getSpecificity() {
        return com.aspose.css.prefix.PropertyId.OVERFLOW_Y;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.VISIBLE;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
