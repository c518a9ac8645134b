/*
 * Parses volume from six loudness keywords on a LengthRefParser base and adds a range check when
 * values are resolved. resolveValue lets the base class resolve the declaration first, then
 * inspects the result: numeric length values are range-checked, while keywords and other tokens
 * pass through unchanged. MEDIUM is the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.CssValue;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.style.css.values.IntLengthValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.prefix.PropertyId;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * volume -> silent | x-soft | soft | medium | loud | x-loud, numbers outside 0..100 fall back to medium
 */
public class Volume extends LengthRefParser {

    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "volume";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.VOLUME;
    }

    @Override
    public boolean isPseudo() {
        return true;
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
    public Token resolveValue(CssContext pool, StyleResolver properties,
                              String specificity, DeclarationList group,
                              Token definition, int index) {
        // The check works on the resolved token, so it applies to whatever the base class produced
        // rather than to the raw source text.
        Token result = super.resolveValue(pool, properties, specificity, group, definition, index);
        CssValue value = null;
        // A result that is neither IntLengthValue nor LengthValue leaves value null. Keywords such
        // as loud therefore skip the range check.
        if (TypeConverter.isInstance(result, IntLengthValue.class)) {
            value = TypeConverter.cast(result, IntLengthValue.class);
        }
        if (TypeConverter.isInstance(result, LengthValue.class)) {
            value = TypeConverter.cast(result, LengthValue.class);
        }
        if (value != null) {
            // The number is read through getFloat with argument 1. Both limits are inclusive: 0
            // and 100 are kept, while -1 or 150 are replaced by the MEDIUM keyword.
            float number = value.getFloat((short) 1);
            if (number < 0 || number > 100) {
                return CssConstants.MEDIUM;
            }
        }
        return result;
    }

    static {
        keywords.put("silent", CssConstants.SILENT);
        keywords.put("x-soft", CssConstants.X_SOFT);
        keywords.put("soft", CssConstants.SOFT);
        keywords.put("medium", CssConstants.MEDIUM);
        keywords.put("loud", CssConstants.LOUD);
        keywords.put("x-loud", CssConstants.X_LOUD);
    }
}
