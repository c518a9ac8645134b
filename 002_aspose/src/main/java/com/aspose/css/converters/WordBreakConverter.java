/*
 * Maps the word break keywords auto, loose, normal and strict to WordBreakValue constants and
 * back. format chooses the keyword from the constant's numeric code. tryParse normalizes the
 * input, finds its index in a static keyword table and writes the constant to value[0]. Both
 * follow the same alphabetical order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.WordBreakValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class WordBreakConverter extends AbstractHandler<WordBreakValue> {
    /**
     * Index 0 is auto, 1 loose, 2 normal and 3 strict. Inserting a keyword shifts every later case
     * in tryParse.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("auto", "loose", "normal", "strict");

    @Override
    public String format(WordBreakValue value) {
        // Codes 0 to 3 are handled; any other code throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "loose";
            case 2:
                return "normal";
            case 3:
                return "strict";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String input, WordBreakValue[] value) {
        // A string normalizing to "strict" is at index 3 and yields STRICT. value must have at
        // least one slot.
        switch (keywords.indexOf(StringHelper.normalize(input))) {
            case 0:
                value[0] = WordBreakValue.AUTO;
                return true;
            case 1:
                value[0] = WordBreakValue.LOOSE;
                return true;
            case 2:
                value[0] = WordBreakValue.NORMAL;
                return true;
            case 3:
                value[0] = WordBreakValue.STRICT;
                return true;
            // Unmatched input throws rather than returning false.
            default:
                throw new ArgumentException("value");
        }
    }
}
