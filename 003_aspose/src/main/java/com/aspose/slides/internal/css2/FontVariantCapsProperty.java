/*
 * Describes font-variant-caps as an inherited keyword property whose default is NORMAL. Parsing
 * and resolution come unchanged from CssKeywordProperty, which takes its accepted words from the
 * static table here.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssproperties.CssKeywordProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class FontVariantCapsProperty extends CssKeywordProperty {
    @Override
    public String getName() {
        return "font-variant-caps";
    }

    @Override
    public int getId() {
        return 121;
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
     * Built once when the class loads and shared by all instances. It holds seven entries, from
     * normal through titling-caps, and getKeywords returns this same map rather than a copy.
     */
    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("normal", Values.NORMAL);
        keywords.put("small-caps", Values.SMALL_CAPS);
        keywords.put("all-small-caps", Values.ALL_SMALL_CAPS);
        keywords.put("petite-caps", Values.PETITE_CAPS);
        keywords.put("all-petite-caps", Values.ALL_PETITE_CAPS);
        keywords.put("unicase", Values.UNICASE);
        keywords.put("titling-caps", Values.TITLING_CAPS);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }
}
