/*
 * Parses width as auto or a length and rejects negative lengths when reading. readSelector lets
 * LengthRefParser produce the token, then checks the sign of length values; keywords such as auto
 * and non-length values skip the check. The property is not pseudo and defaults to AUTO.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.CssValue;
import com.aspose.style.css.values.IntLengthValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * width -> auto | non-negative length value
 */
public class Width extends LengthRefParser {

    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "width";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.WIDTH;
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
        // The base parser resolves keywords through createReference and builds length values. The
        // sign check below sees only its output.
        Token entry = super.readSelector(token, context);
        CssValue value = TypeConverter.cast(entry, CssValue.class);
        if (value != null && (TypeConverter.isInstance(value, IntLengthValue.class) || TypeConverter.isInstance(value, LengthValue.class))) {
            // The float is read in the value's own units, as given by getExtends. For example, -5
            // fails, while 0 and any positive length pass, so zero is allowed.
            if (value.getFloat(value.getExtends()) < 0) {
                // A negative width fails the whole value and is reported with its CSS text. It is
                // not clamped to zero.
                throw CssErrors.invalidPropertyValue(value.toCss());
            }
        }
        return entry;
    }

    static {
        keywords.put("auto", CssConstants.AUTO);
    }
}
