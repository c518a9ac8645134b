/*
 * Parses z-index as auto or a value from LengthRefParser. readSelector adds a restriction after
 * the base parse: kind 1 results whose getExtends is not 21 must be primitives whose getExtends is
 * 1. The property is not pseudo and defaults to AUTO.
 */
package com.aspose.css.properties;

import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.CssValue;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * zIndex -> auto | value of primitive type 1
 */
public class ZIndex extends LengthRefParser {

    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "z-index";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.Z_INDEX;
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

    @Override
    public Token readSelector(CssToken token, StyleResolver context) {
        Token value = super.readSelector(token, context);
        // Only kind 1 results are cast to KeywordToken to read getExtends. An extends of 21 skips
        // validation entirely, and so does any other kind.
        if (value.getKind() == 1 && ((KeywordToken) value).getExtends() != 21) {
            CssValue primitive = TypeConverter.cast(value, CssValue.class);
            // A null cast result also passes. Otherwise a primitive whose getExtends is 1 is kept,
            // and any other value is rejected with its CSS text.
            if (primitive != null && primitive.getExtends() != 1) {
                throw CssErrors.invalidPropertyValue(primitive.toCss());
            }
        }
        return value;
    }

    static {
        keywords.put("auto", CssConstants.AUTO);
    }
}
