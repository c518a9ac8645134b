/*
 * Parses white-space from five keywords through KeywordRefParser. readSelector adds one step after
 * the base parse: if the base returns the UNSET token, it is replaced by the default NORMAL.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;

/**
 * whiteSpace -> normal | pre | nowrap | pre-wrap | pre-line
 */
public class WhiteSpace extends KeywordRefParser {

    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "white-space";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.WHITE_SPACE;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.NORMAL;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    @Override
    public Token readSelector(CssToken token, StyleResolver context) {
        // The base parser does the keyword lookup; only its result is post-processed here.
        Token result = super.readSelector(token, context);
        // Compares by identity with the shared UNSET constant. An UNSET result becomes NORMAL, and
        // every other token, including the other keywords, is returned unchanged.
        return result == CssConstants.UNSET ? getDefaultValue() : result;
    }

    static {
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("pre", CssConstants.PRE);
        keywords.put("nowrap", CssConstants.NOWRAP);
        keywords.put("pre-wrap", CssConstants.PRE_WRAP);
        keywords.put("pre-line", CssConstants.PRE_LINE);
    }
}
