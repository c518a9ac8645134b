/*
 * Describes line-stacking-ruby with two keywords: exclude-ruby and include-ruby. The default is
 * EXCLUDE_RUBY, the same token that "exclude-ruby" yields, and parsing is left to
 * KeywordRefParser.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;

public class LineStackingRubyProperty extends KeywordRefParser {
    /**
     * The map is static and filled once at class load. createReference returns this shared object
     * to every caller.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("exclude-ruby", CssConstants.EXCLUDE_RUBY);
        keywords.put("include-ruby", CssConstants.INCLUDE_RUBY);
    }

    @Override
    public String getSelectorName() {
        return "line-stacking-ruby";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.LINE_STACKING_RUBY;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.EXCLUDE_RUBY;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}
