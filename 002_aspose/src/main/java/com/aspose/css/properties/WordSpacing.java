/*
 * Parses word-spacing as normal or a value produced by LengthRefParser, then rejects one category
 * of result in readSelector. The keyword table holds only normal, which is also the default.
 */
package com.aspose.css.properties;

import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;

/**
 * wordSpacing -> normal | length value
 */
public class WordSpacing extends LengthRefParser {

    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "word-spacing";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.WORD_SPACING;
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
        // The base parser reads the token first; the check below only filters what it returns.
        Token result = super.readSelector(token, context);
        // primitive values of type 2 are rejected
        if (result.getKind() == 1
                && ((KeywordToken) result).getExtends() == 2) {
            // Only results of kind 1 are cast to KeywordToken, so other kinds never reach the
            // cast. A rejected value is reported through newIdentError with its CSS text.
            throw newIdentError(result.toCss());
        }
        return result;
    }

    static {
        keywords.put("normal", CssConstants.NORMAL);
    }
}
