/*
 * Defines hanging-punctuation on the keyword-and-function parser. It accepts five keywords, from
 * "none" to "force-end", and defaults to NONE, the same token that "none" gives.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordFunctionParser;
import com.aspose.css.prefix.PropertyId;

public class HangingPunctuationProperty extends KeywordFunctionParser {
    /**
     * The map is static, filled once and shared. createReference returns this very map, so every
     * instance sees the same entries.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("none", CssConstants.NONE);
        keywords.put("first", CssConstants.FIRST);
        keywords.put("last", CssConstants.LAST);
        keywords.put("allow-end", CssConstants.ALLOW_END);
        keywords.put("force-end", CssConstants.FORCE_END);
    }

    @Override
    public String getSelectorName() {
        return "hanging-punctuation";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.HANGING_PUNCTUATION;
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
