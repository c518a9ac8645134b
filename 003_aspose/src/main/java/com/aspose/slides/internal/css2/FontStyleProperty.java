/*
 * Describes font-style as an inherited keyword property with default NORMAL and three accepted
 * keywords. Its parse is adjusted so that an unspecified result is never handed back to the
 * caller.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.cssproperties.CssKeywordProperty;
import com.aspose.slides.internal.css4.CssValue;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class FontStyleProperty extends CssKeywordProperty {
    @Override
    public String getName() {
        return "font-style";
    }

    @Override
    public int getId() {
        return 119;
    }

    @Override
    public boolean isInherited() {
        return true;
    }

    @Override
    public NamedEnumValue getDefaultValue() {
        return Values.NORMAL;
    }

    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("normal", Values.NORMAL);
        keywords.put("italic", Values.ITALIC);
        keywords.put("oblique", Values.OBLIQUE);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }

    @Override
    public NamedEnumValue parse(CssValue value, CssCascade cascade) {
        NamedEnumValue result = super.parse(value, cascade);
        if (result == Values.UNSPECIFIED)
            return getDefaultValue();
        return result;
    }
}
