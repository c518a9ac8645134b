/*
 * Converts the five justify-content keywords to JustifyContentValue constants and back. format
 * chooses a keyword from the constant's numeric code. tryParse normalizes the input, finds it in a
 * static keyword table and stores the constant at that position in value[0]. The keyword set is
 * the align-content one without stretch.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.JustifyContentValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class JustifyContentConverter extends AbstractHandler<JustifyContentValue> {
    /**
     * tryParse's cases 0 to 4 depend on this order: flex-start, flex-end, center, space-between,
     * space-around. "stretch" is absent, so it is rejected.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("flex-start", "flex-end", "center", "space-between", "space-around");

    @Override
    public String format(JustifyContentValue value) {
        // Codes 0 to 4 map in table order; a code of 5 or above, or below 0, throws.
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
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String input, JustifyContentValue[] value) {
        // For example, "space-around" is at index 4 and sets value[0] to SPACE_AROUND.
        switch (keywords.indexOf(StringHelper.normalize(input))) {
            case 0:
                value[0] = JustifyContentValue.FLEX_START;
                return true;
            case 1:
                value[0] = JustifyContentValue.FLEX_END;
                return true;
            case 2:
                value[0] = JustifyContentValue.CENTER;
                return true;
            case 3:
                value[0] = JustifyContentValue.SPACE_BETWEEN;
                return true;
            case 4:
                value[0] = JustifyContentValue.SPACE_AROUND;
                return true;
            // Unknown input, including "stretch", throws ArgumentException; there is no false
            // return.
            default:
                throw new ArgumentException("value");
        }
    }
}
