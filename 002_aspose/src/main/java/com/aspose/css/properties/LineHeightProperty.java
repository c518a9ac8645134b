/*
 * Describes line-height as a length-or-keyword property with "normal" as its keyword and its
 * default. readSelector adds two rules on top of the superclass: an INITIAL token becomes the
 * default, and negative lengths are rejected. resolveValue lets the superclass resolve the value
 * first, then replaces it with NORMAL in one flagged case.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.CssValue;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.style.css.values.IntLengthValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.slides.ms.lang.TypeConverter;

public class LineHeightProperty extends LengthRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("normal", CssConstants.NORMAL);
    }

    @Override
    public String getSelectorName() {
        return "line-height";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.LINE_HEIGHT;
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
    public Token resolveValue(CssContext style, StyleResolver resolver, String propertyName, DeclarationList list, Token value, int flags) {
        value = super.resolveValue(style, resolver, propertyName, list, value, flags);
        // The cast runs only when isFlagTwo is true, because && stops early. In that case the
        // resolved value must be a KeywordToken, or the cast throws. When getExtends returns 2,
        // the result becomes NORMAL.
        if (list.isFlagTwo(flags) && ((KeywordToken) value).getExtends() == 2) {
            return CssConstants.NORMAL;
        } else {
            return value;
        }
    }

    @Override
    public Token readSelector(CssToken source, StyleResolver resolver) {
        Token token = super.readSelector(source, resolver);
        if (token == CssConstants.INITIAL) {
            // The superclass can return INITIAL, and it is replaced here by the default, NORMAL.
            return this.getDefaultValue();
        } else {
            CssValue value = TypeConverter.castTo(token, CssValue.class);
            // Only length values are checked, and only for being strictly below zero. For example,
            // -2px throws with the value's CSS text, while 0 passes. A token that castTo does not
            // turn into a CssValue skips the check.
            if (value != null && (TypeConverter.isInstance(value, IntLengthValue.class) || TypeConverter.isInstance(value, LengthValue.class))
                    && value.getFloat(value.getExtends()) < 0) {
                throw CssErrors.invalidPropertyValue(value.toCss());
            }
            return token;
        }
    }

}
