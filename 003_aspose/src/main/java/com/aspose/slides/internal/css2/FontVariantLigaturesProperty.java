/*
 * Describes font-variant-ligatures as an inherited keyword property with default NORMAL. Parsing
 * is inherited from CssKeywordProperty, which looks words up in the table returned by getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssproperties.CssKeywordProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class FontVariantLigaturesProperty extends CssKeywordProperty {
    @Override
    public String getName() {
        return "font-variant-ligatures";
    }

    @Override
    public int getId() {
        return 123;
    }

    @Override
    public boolean isInherited() {
        return true;
    }

    @Override
    public NamedEnumValue getDefaultValue() {
        return Values.NORMAL;
    }

    /**
     * Holds ten entries: normal and none, then four pairs in which each ligature keyword sits next
     * to its no- form. The map is static and shared, so every instance parses against the same
     * set, and any entry added through the returned map is seen by all of them.
     */
    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("normal", Values.NORMAL);
        keywords.put("none", Values.NONE);
        keywords.put("common-ligatures", Values.COMMON_LIGATURES);
        keywords.put("no-common-ligatures", Values.NO_COMMON_LIGATURES);
        keywords.put("discretionary-ligatures", Values.DISCRETIONARY_LIGATURES);
        keywords.put("no-discretionary-ligatures", Values.NO_DISCRETIONARY_LIGATURES);
        keywords.put("historical-ligatures", Values.HISTORICAL_LIGATURES);
        keywords.put("no-historical-ligatures", Values.NO_HISTORICAL_LIGATURES);
        keywords.put("contextual", Values.CONTEXTUAL);
        keywords.put("no-contextual", Values.NO_CONTEXTUAL);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }
}
