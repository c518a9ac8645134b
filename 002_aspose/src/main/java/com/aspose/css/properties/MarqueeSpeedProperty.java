/*
 * Defines marquee-speed as a keyword parser that accepts slow, normal and fast and defaults to
 * normal. The static map is built once when the class loads, and createReference hands that same
 * instance to every caller.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class MarqueeSpeedProperty extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    
    static {
        keywords.put("slow", CssConstants.SLOW);
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("fast", CssConstants.FAST);
    }
    
    @Override
    public String getSelectorName() {
        return "marquee-speed";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.MARQUEE_SPEED;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.NORMAL;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
