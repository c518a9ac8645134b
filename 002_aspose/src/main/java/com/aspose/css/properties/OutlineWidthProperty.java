/*
 * Parses outline-width as a length or one of three width keywords. Negative values are rejected
 * when read, and the width is forced to zero during resolution when the outline style is none or
 * hidden. readSelector runs the inherited length parsing first and then applies the sign check.
 * resolveValue looks up the computed outline-style through the resolver before deferring to the
 * parent for the usual length computation.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.DeclarationList;

public class OutlineWidthProperty extends LengthRefParser {

    /**
     * Keyword table handed to the inherited length parser through createReference; it is filled
     * once in the static block.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("thin", CssConstants.THIN);
        keywords.put("medium", CssConstants.MEDIUM);
        keywords.put("thick", CssConstants.THICK);
    }

    @Override
    public String getSelectorName() {
        return "outline-width";
    }

    @Override
    public com.aspose.css.prefix.PropertyId getSpecificity() {
        return PropertyId.OUTLINE_WIDTH;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.MEDIUM;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    @Override
    public Token readSelector(CssToken token, StyleResolver resolver) {
        // Parent parsing runs first, so keywords and lengths are already turned into tokens before
        // the sign test; exceptions it throws are not caught here.
        Token value = super.readSelector(token, resolver);
        if (value.getKind() == 1) {
            KeywordToken keyword = (KeywordToken) value;
            // negative widths are rejected
            if (keyword.getExtends() != 21
                && keyword.getFloat((short) 1) < 0) {
                // A width that passes both checks above with a value below zero raises an
                // invalid-value error carrying its CSS text instead of being returned.
                throw CssErrors.invalidPropertyValue(value.toCss());
            }
        }
        return value;
    }

    @Override
    public Token resolveValue(CssContext context, StyleResolver resolver, String name, DeclarationList style,
                              Token value, int index) {
        // Resolution depends on the outline-style computed for the same context, fetched by its
        // property index.
        Token style_1 = resolver.computeValue(context, name, resolver.getPropertyIndex(PropertyId.OUTLINE_STYLE));
        // an outline without a visible style has no width
        if (CssConstants.NONE == style_1 || CssConstants.HIDDEN == style_1) {
            // With outline-style none, a declared 5px width resolves to ZERO; the test compares by
            // identity against the shared constants.
            return CssConstants.ZERO;
        }
        return super.resolveValue(context, resolver, name, style, value, index);
    }
}
