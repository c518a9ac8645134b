/*
 * Converts the six align-content keywords to and from AlignContentValue constants. format switches
 * on the constant's numeric code to pick a keyword. tryParse normalizes the input, looks it up in
 * the shared keywords table and writes the matching constant into the caller's one-slot array.
 * Both switches list the keywords in the same order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.AlignContentValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class AlignContentConverter extends AbstractHandler<AlignContentValue> {
    /**
     * Static lookup table shared by all instances. tryParse's case labels are bare positions in
     * this list, so inserting or reordering a keyword shifts every later case.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("flex-start", "flex-end", "center", "space-between", "space-around", "stretch");

    @Override
    public String format(AlignContentValue value) {
        // Codes outside 0 to 5 have no keyword and throw ArgumentException instead of returning a
        // string.
        switch (value.getValue()) {
            case 0:
                return "flex-start";
            case 1:
                return "flex-end";
            case 2:
                return "center";
            case 3:
                return "space-between";
            case 4:
                return "space-around";
            case 5:
                return "stretch";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String input, AlignContentValue[] value) {
        // The input goes through StringHelper.normalize before the lookup. For example,
        // "space-between" sits at position 3 and sets value[0] to SPACE_BETWEEN. The caller must
        // supply an array with at least one element.
        switch (keywords.indexOf(StringHelper.normalize(input))) {
            case 0:
                value[0] = AlignContentValue.FLEX_START;
                return true;
            case 1:
                value[0] = AlignContentValue.FLEX_END;
                return true;
            case 2:
                value[0] = AlignContentValue.CENTER;
                return true;
            case 3:
                value[0] = AlignContentValue.SPACE_BETWEEN;
                return true;
            case 4:
                value[0] = AlignContentValue.SPACE_AROUND;
                return true;
            case 5:
                value[0] = AlignContentValue.STRETCH;
                return true;
            // Unrecognized input throws ArgumentException rather than returning false, so callers
            // never see a false result from this method.
            default:
                throw new ArgumentException("value");
        }
    }
}
