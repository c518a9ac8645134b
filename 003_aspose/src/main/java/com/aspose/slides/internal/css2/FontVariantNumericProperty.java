/*
 * Describes font-variant-numeric as an inherited keyword property with default NORMAL.
 * CssKeywordProperty parses values against the static table here.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssproperties.CssKeywordProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class FontVariantNumericProperty extends CssKeywordProperty {
    @Override
    public String getName() {
        return "font-variant-numeric";
    }

    @Override
    public int getId() {
        return 124;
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
     * Holds nine entries: normal, four keywords ending in -nums, two fraction keywords, ordinal,
     * and slashed-zero. The static block runs once at class load, so the table is complete before
     * any parse call.
     */
    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("normal", Values.NORMAL);
        keywords.put("lining-nums", Values.LINING_NUMS);
        keywords.put("oldstyle-nums", Values.OLDSTYLE_NUMS);
        keywords.put("proportional-nums", Values.PROPORTIONAL_NUMS);
        keywords.put("tabular-nums", Values.TABULAR_NUMS);
        keywords.put("diagonal-fractions", Values.DIAGONAL_FRACTIONS);
        keywords.put("stacked-fractions", Values.STACKED_FRACTIONS);
        keywords.put("ordinal", Values.ORDINAL);
        keywords.put("slashed-zero", Values.SLASHED_ZERO);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }
}
