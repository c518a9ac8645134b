/*
 * Describes overflow-x as a non-inherited keyword property defaulting to VISIBLE. All parsing is
 * done by CssKeywordProperty against the static table below.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssproperties.CssKeywordProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class OverflowXProperty extends CssKeywordProperty {
    @Override
    public String getName() {
        return "overflow-x";
    }

    @Override
    public int getId() {
        return 196;
    }

    @Override
    public boolean isInherited() {
        return false;
    }

    @Override
    public NamedEnumValue getDefaultValue() {
        return Values.VISIBLE;
    }

    /**
     * Holds visible, hidden, scroll and auto, the same four entries that OverflowYProperty
     * registers, so a keyword accepted on one axis is accepted on the other.
     */
    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("visible", Values.VISIBLE);
        keywords.put("hidden", Values.HIDDEN);
        keywords.put("scroll", Values.SCROLL);
        keywords.put("auto", Values.AUTO);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }
}
