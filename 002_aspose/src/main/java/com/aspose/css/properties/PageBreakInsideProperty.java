/*
 * Parses page-break-inside, accepting only avoid or auto through the inherited KeywordRefParser,
 * which reads the table from createReference. auto is the default token. always, left and right,
 * which page-break-before and page-break-after accept, are not in this table.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class PageBreakInsideProperty extends KeywordRefParser {

    /**
     * Static two-entry map shared by every instance and returned as is by createReference.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("avoid", CssConstants.AVOID);
        keywords.put("auto", CssConstants.AUTO);
    }

    @Override
    public String getSelectorName() {
        return "page-break-inside";
    }

    @Override
    public com.aspose.css.prefix.PropertyId getSpecificity() {
        return com.aspose.css.prefix.PropertyId.PAGE_BREAK_INSIDE;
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
