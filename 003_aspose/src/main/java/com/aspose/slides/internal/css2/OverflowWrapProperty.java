/*
 * Describes overflow-wrap as an inherited property built on CssTextProperty, defaulting to NORMAL.
 * It accepts the two keywords normal and break-word through the static table that getKeywords
 * returns.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssproperties.CssTextProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class OverflowWrapProperty extends CssTextProperty {

    @Override
    public String getName() {
        return "overflow-wrap";
    }

    @Override
    public int getId() {
        return 195;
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
     * Shared across all instances and filled once at class load. getKeywords hands out this map
     * itself.
     */
    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("normal", Values.NORMAL);
        keywords.put("break-word", Values.BREAK_WORD);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }
}
