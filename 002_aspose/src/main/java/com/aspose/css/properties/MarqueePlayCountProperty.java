/*
 * Defines marquee-play-count on LengthRefParser rather than a keyword parser. Its only keyword is
 * infinite, and its default is CssConstants.DEFAULT_PLAY_COUNT.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.LengthRefParser;

public class MarqueePlayCountProperty extends LengthRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    
    static {
        // Only infinite is mapped, so any other value depends on LengthRefParser's own handling.
        keywords.put("infinite", CssConstants.INFINITE);
    }
    
    @Override
    public String getSelectorName() {
        return "marquee-play-count";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.MARQUEE_PLAY_COUNT;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.DEFAULT_PLAY_COUNT;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
