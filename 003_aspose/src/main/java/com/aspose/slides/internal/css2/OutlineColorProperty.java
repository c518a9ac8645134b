/*
 * Describes outline-color as an inherited color property whose default and only keyword is invert.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssproperties.CssColorProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class OutlineColorProperty extends CssColorProperty {
    @Override
    public String getName() {
        return "outline-color";
    }

    @Override
    public int getId() {
        return 189;
    }

    @Override
    public boolean isInherited() {
        return true;
    }

    @Override
    public NamedEnumValue getDefaultValue() {
        return Values.INVERT;
    }

    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("invert", Values.INVERT);
    }

    @Override
    protected KeywordMap<NamedEnumValue> buildKeywords() {
        return keywords;
    }
}
