/*
 * Parses min-height as a length: the base length parser reads the token and readSelector rejects a
 * negative result; with an empty keyword map no keyword is mapped here, and a zero length is used
 * when nothing is declared.
 */
package com.aspose.css.properties;

import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.IntLengthValue;
import com.aspose.style.css.values.LengthValue;

/**
 * min-height takes lengths only; 0 is used when nothing is declared. readSelector rejects negative lengths.
 */
public class MinHeightProperty extends LengthRefParser {
    /**
     * Left empty by the blank static block below; createReference returns it.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
    }

    @Override
    public String getSelectorName() {
        return "min-height";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.MIN_HEIGHT;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.ZERO_LENGTH;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    /**
     * Keyword and other non-length results from the base parser are returned without a range
     * check.
     */
    @Override
    public Token readSelector(CssToken token, StyleResolver styleResolver) {
        Token result = super.readSelector(token, styleResolver);
        // Lengths are checked in their own unit, so -1px is rejected while 0 passes.
        if (result instanceof IntLengthValue || result instanceof LengthValue) {
            KeywordToken length = (KeywordToken) result;
            if (length.getFloat(length.getExtends()) < 0) {
                // A negative length aborts parsing with an invalid-value error carrying its CSS
                // text.
                throw CssErrors.invalidPropertyValue(length.toCss());
            }
        }
        return result;
    }
}
