/*
 * Parses word-wrap from two keywords, normal and break-word, on a KeywordFunctionParser base.
 * createReference returns the static table shared by all instances, and NORMAL is the default
 * value.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordFunctionParser;
import com.aspose.css.prefix.PropertyId;

/**
 * wordWrap -> normal | break-word
 */
public class WordWrap extends KeywordFunctionParser {

    /**
     * Filled once in the static block; each name maps to a shared CssConstants token.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "word-wrap";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.WORD_WRAP;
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

    static {
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("break-word", CssConstants.BREAK_WORD);
    }
}
