/*
 * Describes the CSS break-before property for the cascade: a non-inherited keyword property with
 * id 292, default AUTO, and accepted words taken from a static keyword table. Parsing and
 * resolving are left entirely to CssKeywordProperty, which reads the table through getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssproperties.CssKeywordProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class BreakBeforeProperty extends CssKeywordProperty {

    @Override
    public String getName() {
        return "break-before";
    }

    @Override
    public int getId() {
        return 292;
    }

    @Override
    public boolean isInherited() {
        return false;
    }

    @Override
    public NamedEnumValue getDefaultValue() {
        return Values.AUTO;
    }

    /**
     * Filled once by the static block when the class loads and shared by every instance. Keys are
     * the lowercase CSS spellings, including the hyphenated avoid-page, avoid-column and
     * avoid-region.
     */
    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("auto", Values.AUTO);
        keywords.put("avoid", Values.AVOID);
        keywords.put("always", Values.ALWAYS);
        keywords.put("page", Values.PAGE);
        keywords.put("left", Values.LEFT);
        keywords.put("right", Values.RIGHT);
        keywords.put("recto", Values.RECTO);
        keywords.put("verso", Values.VERSO);
        keywords.put("column", Values.COLUMN);
        keywords.put("region", Values.REGION);
        keywords.put("avoid-page", Values.AVOID_PAGE);
        keywords.put("avoid-column", Values.AVOID_COLUMN);
        keywords.put("avoid-region", Values.AVOID_REGION);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }
}
