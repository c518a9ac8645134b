/*
 * Parses a number string into a boxed float with invariant culture, returning null instead of
 * throwing when the text is blank or cannot be parsed.
 */
package com.aspose.css.util;

import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.globalization.CultureInfo;

public class NumberParser {
    public static Object tryParseNumber(String value) {
        if (value == null || StringHelper.trim(value).length() == 0) {
            return null;
        }

        try {
            // 511: accept any number style
            return FloatUtils.parseWithStyleAndCulture(value, 511, CultureInfo.getInvariantCulture());
        } catch (RuntimeException exc) {
            /* Parse has failed. */
            return null;
        }
    }
}
