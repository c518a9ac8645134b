/*
 * Parses page-break-after by matching one of five keywords (auto, always, avoid, left, right)
 * through the inherited KeywordRefParser, which reads the table from createReference. auto is the
 * default token. The keyword set is the same as in page-break-before.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class PageBreakAfterProperty extends KeywordRefParser {

    /**
     * Static map filled once and returned as is by createReference, so every instance shares it.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("auto", CssConstants.AUTO);
        keywords.put("always", CssConstants.ALWAYS);
        keywords.put("avoid", CssConstants.AVOID);
        keywords.put("left", CssConstants.LEFT);
        keywords.put("right", CssConstants.RIGHT);
    }

    @Override
    public String getSelectorName() {
        return "page-break-after";
    }

    @Override
    public com.aspose.css.prefix.PropertyId getSpecificity() {
        return com.aspose.css.prefix.PropertyId.PAGE_BREAK_AFTER;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.AUTO;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
