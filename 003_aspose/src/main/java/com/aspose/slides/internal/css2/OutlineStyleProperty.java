/*
 * Describes outline-style as a non-inherited keyword property with default NONE and ten
 * border-style keywords. OutlineWidthProperty reads this property by its id, 191, when resolving a
 * width.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssproperties.CssKeywordProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.cache.KeywordMap;

public class OutlineStyleProperty extends CssKeywordProperty {
    @Override
    public String getName() {
        return "outline-style";
    }

    @Override
    public int getId() {
        return 191;
    }

    @Override
    public boolean isInherited() {
        return false;
    }

    @Override
    public NamedEnumValue getDefaultValue() {
        // The default matters beyond this class. OutlineWidthProperty.resolve returns NO_WIDTH
        // whenever this property resolves to NONE or HIDDEN, so a style that resolves to this
        // default yields no outline width.
        return Values.NONE;
    }

    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("none", Values.NONE);
        keywords.put("hidden", Values.HIDDEN);
        keywords.put("dotted", Values.DOTTED);
        keywords.put("dashed", Values.DASHED);
        keywords.put("solid", Values.SOLID);
        keywords.put("double", Values.DOUBLE);
        keywords.put("groove", Values.GROOVE);
        keywords.put("ridge", Values.RIDGE);
        keywords.put("inset", Values.INSET);
        keywords.put("outset", Values.OUTSET);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }
}
