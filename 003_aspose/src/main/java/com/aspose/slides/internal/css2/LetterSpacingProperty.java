/*
 * Describes letter-spacing as an inherited property built on CssLengthProperty, with NORMAL as its
 * default and normal as its single keyword. Any input other than that word is left to
 * CssLengthProperty.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssproperties.CssLengthProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class LetterSpacingProperty extends CssLengthProperty {
    @Override
    public String getName() {
        return "letter-spacing";
    }

    @Override
    public int getId() {
        return 151;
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
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }
}
