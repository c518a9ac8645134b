/*
 * Defines marquee-direction as a keyword parser that accepts forward and reverse and defaults to
 * forward. The keyword map is static and filled once at class load, and createReference returns
 * that same map to callers.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class MarqueeDirectionProperty extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    
    static {
        keywords.put("forward", CssConstants.FORWARD);
        keywords.put("reverse", CssConstants.REVERSE);
    }
    
    @Override
    public String getSelectorName() {
        return "marquee-direction";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.MARQUEE_DIRECTION;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.FORWARD;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
