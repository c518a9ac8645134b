/*
 * Parses word-break from three keywords, normal, keep-all and break-all, using a static table
 * handed to KeywordRefParser through createReference. The property is pseudo and defaults to
 * NORMAL.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;

/**
 * wordBreak -> normal | keep-all | break-all
 */
public class WordBreak extends KeywordRefParser {

    /**
     * Shared by all instances and filled once by the static block below.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "word-break";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.WORD_BREAK;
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
        keywords.put("keep-all", CssConstants.KEEP_ALL);
        keywords.put("break-all", CssConstants.BREAK_ALL);
    }
}
