/*
 * Translates the auto-fit keywords none, manual and auto to AutoFitValue constants and back.
 * format is keyed on the numeric code, and tryParse is keyed on the keyword's position in a static
 * table.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.AutoFitValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class AutoFitConverter extends AbstractHandler<AutoFitValue> {
    /**
     * Index 0 is none, 1 manual and 2 auto; tryParse's case labels rely on this order.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("none", "manual", "auto");

    @Override
    public String format(AutoFitValue value) {
        // Codes 0, 1 and 2 map to keywords in the same order as the table; any other code throws.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "manual";
            case 2:
                return "auto";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String input, AutoFitValue[] value) {
        // For example, normalized input "manual" is found at index 1 and writes
        // AutoFitValue.MANUAL into value[0].
        switch (keywords.indexOf(StringHelper.normalize(input))) {
            case 0:
                value[0] = AutoFitValue.NONE;
                return true;
            case 1:
                value[0] = AutoFitValue.MANUAL;
                return true;
            case 2:
                value[0] = AutoFitValue.AUTO;
                return true;
            // Unknown input throws ArgumentException, so the method either returns true or throws
            // and never returns false.
            default:
                throw new ArgumentException("value");
        }
    }
}
