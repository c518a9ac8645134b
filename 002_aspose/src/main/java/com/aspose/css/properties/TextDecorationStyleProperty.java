/*
 * Defines text-decoration-style as a keyword property that accepts solid, double, dotted, dashed
 * and wavy, with solid as the default.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;

public class TextDecorationStyleProperty extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("solid", CssConstants.SOLID);
        keywords.put("double", CssConstants.DOUBLE);
        keywords.put("dotted", CssConstants.DOTTED);
        keywords.put("dashed", CssConstants.DASHED);
        keywords.put("wavy", CssConstants.WAVY);
    }

    @Override
    public String getSelectorName() {
        return "text-decoration-style";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_DECORATION_STYLE;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.SOLID;
    }

    @Override
    public KeywordMap<Token> createReference() {
        // The text-decoration shorthand checks this table after the color table misses, to decide
        // which keywords become text-decoration-style.
        return keywords;
    }
}
