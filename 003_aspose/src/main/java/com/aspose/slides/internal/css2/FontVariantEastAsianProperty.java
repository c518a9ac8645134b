/*
 * Describes font-variant-east-asian as an inherited keyword property defaulting to NORMAL.
 * CssKeywordProperty does all parsing against the static table below.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssproperties.CssKeywordProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class FontVariantEastAsianProperty extends CssKeywordProperty {
    @Override
    public String getName() {
        return "font-variant-east-asian";
    }

    @Override
    public int getId() {
        return 122;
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
     * Holds ten entries: normal, four jis keywords, simplified and traditional, two width
     * keywords, and ruby. Each lowercase key maps to the matching Values constant. The map is
     * filled once in the static block and shared by every instance.
     */
    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("normal", Values.NORMAL);
        keywords.put("jis78", Values.JIS78);
        keywords.put("jis83", Values.JIS83);
        keywords.put("jis90", Values.JIS90);
        keywords.put("jis04", Values.JIS04);
        keywords.put("simplified", Values.SIMPLIFIED);
        keywords.put("traditional", Values.TRADITIONAL);
        keywords.put("full-width", Values.FULL_WIDTH);
        keywords.put("proportional-width", Values.PROPORTIONAL_WIDTH);
        keywords.put("ruby", Values.RUBY);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }
}
