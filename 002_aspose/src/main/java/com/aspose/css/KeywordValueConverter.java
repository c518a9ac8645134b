/*
 * Converts ImeMode values to and from the keywords auto, normal, active, inactive and disabled.
 * format switches on the numeric value 0 to 4, and tryParse switches on the matched entry of
 * STATE_NAMES. Both use the same order, so parsing a formatted value gives back the same mode.
 */
package com.aspose.css;

import com.aspose.css.prefix.ImeMode;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

public class KeywordValueConverter extends com.aspose.css.converters.AbstractHandler<ImeMode> {
    private static final StringSwitchMap STATE_NAMES = new StringSwitchMap("auto", "normal",
            "active", "inactive", "disabled");

    @Override
    public String format(ImeMode value) {
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "normal";
            case 2:
                return "active";
            case 3:
                return "inactive";
            case 4:
                return "disabled";
            default:
                // A numeric value outside 0 to 4 has no keyword and raises ArgumentException
                // rather than returning null.
                throw new ArgumentException("value");
        }
    }

    // Unknown keywords return false.
    @Override
    public boolean tryParse(String text, ImeMode[] results) {
        // Lowercasing first makes matching case-insensitive: "Active" becomes "active", the third
        // entry (case 2), and yields ImeMode.ACTIVE. Only results[0] is written, and nothing is
        // written when parsing fails.
        switch (STATE_NAMES.getIndex(StringHelper.toLowerInvariant(text))) {
            case 0:
                results[0] = ImeMode.AUTO;
                return true;
            case 1:
                results[0] = ImeMode.NORMAL;
                return true;
            case 2:
                results[0] = ImeMode.ACTIVE;
                return true;
            case 3:
                results[0] = ImeMode.INACTIVE;
                return true;
            case 4:
                results[0] = ImeMode.DISABLED;
                return true;
            default:
                return false;
        }
    }
}
