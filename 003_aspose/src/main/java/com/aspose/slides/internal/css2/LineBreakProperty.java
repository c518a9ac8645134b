/*
 * Describes line-break as an inherited keyword property with default AUTO. It is parsed by
 * CssKeywordProperty against the four-entry static table.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssproperties.CssKeywordProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class LineBreakProperty extends CssKeywordProperty {

    @Override
    public String getName() {
        return "line-break";
    }

    @Override
    public int getId() {
        return 152;
    }

    @Override
    public boolean isInherited() {
        return true;
    }

    @Override
    public NamedEnumValue getDefaultValue() {
        return Values.AUTO;
    }

    /**
     * normal is an accepted keyword here, yet the default is AUTO rather than NORMAL, so an unset
     * value and an explicit normal differ.
     */
    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("auto", Values.AUTO);
        keywords.put("loose", Values.LOOSE);
        keywords.put("normal", Values.NORMAL);
        keywords.put("strict", Values.STRICT);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }
}
