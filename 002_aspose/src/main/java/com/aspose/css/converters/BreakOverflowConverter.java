/*
 * Formats and parses the five break-overflow keywords for BreakOverflowValue. format turns the
 * constant's numeric code into its keyword. tryParse normalizes a token, finds its index in the
 * static keyword table and places the matching constant in result[0]. Both switches run in the
 * same order: none, first, last, force-end, allow-end.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.BreakOverflowValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class BreakOverflowConverter extends AbstractHandler<BreakOverflowValue> {
    /**
     * A keyword appended here also needs a new case in tryParse and in format. Otherwise its index
     * falls to the default branch and throws.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("none", "first", "last", "force-end", "allow-end");

    @Override
    public String format(BreakOverflowValue value) {
        // Codes 0 to 4 are handled, and code 3 yields "force-end". Anything above 4 or below 0
        // throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "first";
            case 2:
                return "last";
            case 3:
                return "force-end";
            case 4:
                return "allow-end";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String token, BreakOverflowValue[] result) {
        // For instance, a token that normalizes to "last" is at index 2 and becomes
        // BreakOverflowValue.LAST.
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0:
                result[0] = BreakOverflowValue.NONE;
                return true;
            case 1:
                result[0] = BreakOverflowValue.FIRST;
                return true;
            case 2:
                result[0] = BreakOverflowValue.LAST;
                return true;
            case 3:
                result[0] = BreakOverflowValue.FORCE_END;
                return true;
            case 4:
                result[0] = BreakOverflowValue.ALLOW_END;
                return true;
            // Any unmatched token throws rather than returning false.
            default:
                throw new ArgumentException("value");
        }
    }
}
