/*
 * Describes font-variant-alternates as an inherited keyword property defaulting to NORMAL. Parsing
 * first checks for a function form named stylistic or styleset, which becomes a FontFeature built
 * from the arguments of the following value. All other input, including the bare keywords, goes to
 * CssKeywordProperty's parse with the static keyword table.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.css4.CssValue;
import com.aspose.slides.internal.cssproperties.CssKeywordProperty;
import com.aspose.slides.internal.enums.CssKeywords.Values;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.slides.internal.parsing.CssValueParser;
import com.aspose.slides.internal.parsing.FontFeature;
import com.aspose.cache.KeywordMap;
import com.aspose.slides.ms.System.StringExtensions;

public class FontVariantAlternatesProperty extends CssKeywordProperty {

    @Override
    public String getName() {
        return "font-variant-alternates";
    }

    @Override
    public int getId() {
        return 126;
    }

    @Override
    public boolean isInherited() {
        return true;
    }

    @Override
    public NamedEnumValue getDefaultValue() {
        return Values.NORMAL;
    }

    private static final KeywordMap<NamedEnumValue> keywords = new KeywordMap<>();

    static {
        keywords.put("normal", Values.NORMAL);
        keywords.put("stylistic", Values.STYLISTIC);
        keywords.put("historical-forms", Values.HISTORICAL_FORMS);
        keywords.put("styleset", Values.STYLESET);
        keywords.put("character-variant", Values.CHARACTER_VARIANT);
        keywords.put("swash", Values.SWASH);
        keywords.put("ornaments", Values.ORNAMENTS);
        keywords.put("annotation", Values.ANNOTATION);
    }

    @Override
    public KeywordMap<NamedEnumValue> getKeywords() {
        return keywords;
    }

    /**
     * Holds the two names that take an argument. Their positions, 0 and 1, are the case labels
     * used in parse.
     */
    private static final NameIndex aliases = new NameIndex("stylistic", "styleset");

    @Override
    public NamedEnumValue parse(CssValue value, CssCascade cascade) {
        switch (value.getType()) {
            case 41: {
                String funcText = StringExtensions.normalize(value.getText());
                // drop the last character of the token text to get the function name
                String func = StringExtensions.substring(funcText, 0, funcText.length() - 1);
                switch (aliases.indexOf(func)) {
                    case 0:
                    case 1: {
                        // stylistic(...) and styleset(...) need an argument
                        CssValue t = value.getNext();
                        if (t == null)
                            throw invalidValue(func);
                        // For a token whose normalized text is styleset(, the name becomes
                        // styleset. The FontFeature pairs that name with the parsed arguments of
                        // the next value, not of this token. FontFeature is returned as a
                        // NamedEnumValue.
                        return new FontFeature(func, CssValueParser.parseValue(t.getArgs()));
                    }
                }
                break;
            }
        }
        return super.parse(value, cascade);
    }
}
