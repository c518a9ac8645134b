/*
 * Parses overflow-wrap, accepting normal or break-word through the inherited
 * KeywordFunctionParser, which reads the two-entry table from createReference. normal is the
 * default token. isPseudo returns true here, unlike the other property classes in this package.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordFunctionParser;

public class OverflowWrapProperty extends KeywordFunctionParser {

    /**
     * Static table built once in the static block and shared by every instance.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("break-word", CssConstants.BREAK_WORD);
    }

    @Override
    public String getSelectorName() {
        return "overflow-wrap";
    }

    @Override
    public com.aspose.css.prefix.PropertyId getSpecificity() {
        return com.aspose.css.prefix.PropertyId.OVERFLOW_WRAP;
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
}
