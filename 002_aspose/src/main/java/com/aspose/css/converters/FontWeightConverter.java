/*
 * Converts font-weight keywords to FontWeightValue constants and back. format switches on the
 * numeric code, while tryParse switches on the keyword's position in a static table. The table's
 * order differs from the code order, so the two switches must be kept in step separately.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FontWeightValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class FontWeightConverter extends AbstractHandler<FontWeightValue> {
    /**
     * Table order is bold, bolder, lighter, normal, so tryParse maps index 0 to BOLD and index 3
     * to NORMAL. format, by contrast, puts "normal" at code 0.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("bold", "bolder", "lighter", "normal");

    @Override
    public String format(FontWeightValue value) {
        // Code order here is normal 0, bold 1, bolder 2, lighter 3, not the keyword table order;
        // other codes throw.
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "bold";
            case 2:
                return "bolder";
            case 3:
                return "lighter";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String token, FontWeightValue[] result) {
        // For example, "lighter" sits at index 2 and sets result[0] to FontWeightValue.LIGHTER.
        // Numeric weights are not in the table and fall to the default branch.
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0:
                result[0] = FontWeightValue.BOLD;
                return true;
            case 1:
                result[0] = FontWeightValue.BOLDER;
                return true;
            case 2:
                result[0] = FontWeightValue.LIGHTER;
                return true;
            case 3:
                result[0] = FontWeightValue.NORMAL;
                return true;
            // Unmatched tokens throw ArgumentException; the method never returns false.
            default:
                throw new ArgumentException("token");
        }
    }
}
