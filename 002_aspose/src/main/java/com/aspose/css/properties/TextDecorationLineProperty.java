/*
 * Defines text-decoration-line as a keyword property whose value is a list. readSelector walks the
 * linked chain of value tokens, reads each one through the base keyword parser, and collects the
 * results in a TokenList. For example, underline overline becomes a two-entry list. The default is
 * also a list, with one entry holding none.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.cache.KeywordMap;

public class TextDecorationLineProperty extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("none", CssConstants.NONE);
        keywords.put("underline", CssConstants.UNDERLINE);
        keywords.put("overline", CssConstants.OVERLINE);
        keywords.put("line-through", CssConstants.LINE_THROUGH);
        keywords.put("blink", CssConstants.BLINK);
    }

    @Override
    public String getSelectorName() {
        return "text-decoration-line";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_DECORATION_LINE;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        // A new TokenList is built on every call, so no two callers share one default instance.
        return new TokenList(CssConstants.NONE);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    @Override
    public Token readSelector(CssToken token, StyleResolver resolver) {
        TokenList tokens = new TokenList();
        // The first token is read before the next one is checked, so the token passed in must not
        // be null.
        while (true) {
            tokens.add(super.readSelector(token, resolver));
            token = token.getNext();
            if (token == null) {
                break;
            }
        }
        return tokens;
    }
}
