/*
 * Defines marquee-style as a keyword parser that accepts scroll, slide and alternate and defaults
 * to scroll. The static map is built once when the class loads, and createReference returns that
 * shared instance rather than a new map each time.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class MarqueeStyleProperty extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    
    static {
        keywords.put("scroll", CssConstants.SCROLL);
        keywords.put("slide", CssConstants.SLIDE);
        keywords.put("alternate", CssConstants.ALTERNATE);
    }
    
    @Override
    public String getSelectorName() {
        return "marquee-style";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.MARQUEE_STYLE;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.SCROLL;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
