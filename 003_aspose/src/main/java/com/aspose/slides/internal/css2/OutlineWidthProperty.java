/*
 * Describes outline-width as a non-inherited length property with default MEDIUM and the keywords
 * thin, medium and thick. Parsing adds a sign check on numeric results. Resolution looks at the
 * resolved outline-style first and returns NO_WIDTH when it is NONE or HIDDEN, before any width is
 * computed.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.cssproperties.CssLengthProperty;
import com.aspose.slides.internal.css4.CssErrors;
import com.aspose.slides.internal.css4.CssValue;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.slides.internal.enums.NumericEnumValue;
import com.aspose.slides.internal.enums.ValueType;
import com.aspose.slides.internal.parsing.ParseContext;
import com.aspose.cache.KeywordMap;

public class OutlineWidthProperty extends CssLengthProperty {
    @Override
    public String getName() {
        return "outline-width";
    }

    @Override
    public int getId() {
        return 192;
    }

    @Override
    public boolean isInherited() {
        return false;
    }

    @Override
    public NamedEnumValue getDefaultValue() {
        return Values.MEDIUM;
    }

    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("thin", Values.THIN);
        keywords.put("medium", Values.MEDIUM);
        keywords.put("thick", Values.THICK);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }

    @Override
    public NamedEnumValue parse(CssValue value, CssCascade cascade) {
        NamedEnumValue val = super.parse(value, cascade);
        // Only when getValue() is 1 is the result cast to NumericEnumValue and its sign checked.
        // Any other result is returned as parsed.
        if (val.getValue() == 1) {
            // A value whose toFloat gives -2 and whose type is not 21 throws. Zero is accepted,
            // because only results below zero fail the check.
            NumericEnumValue num = (NumericEnumValue)val;
            // negative widths are rejected, except for numeric type 21
            if (num.getType() != 21 && num.toFloat((short)1) < 0)
                throw CssErrors.invalidValue(val.getName());
        }
        return val;
    }

    @Override
    public NamedEnumValue resolve(ValueType valueType, CssCascade cascade, String defaultUnit, ParseContext context, NamedEnumValue value, int property) {
        // 191 is outline-style: no width when the outline is none or hidden
        NamedEnumValue o = cascade.resolveProperty(valueType, defaultUnit, cascade.mapInt(191));
        if (Values.NONE == o || Values.HIDDEN == o)
            return Values.NO_WIDTH;

        // Reached only when the outline style is neither NONE nor HIDDEN. The given value is then
        // resolved by CssLengthProperty with the same arguments.
        return super.resolve(valueType, cascade, defaultUnit, context, value, property);
    }
}
