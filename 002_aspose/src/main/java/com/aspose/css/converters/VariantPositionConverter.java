/*
 * Translates the variant position keywords normal, sub and super to VariantPositionValue constants
 * and back. format picks a keyword from the numeric code. tryParse picks a constant from the
 * normalized input's position in a static table and writes it to value[0]. Both use the same
 * order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.VariantPositionValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class VariantPositionConverter extends AbstractHandler<VariantPositionValue> {
    /**
     * Index 0 is normal, 1 sub and 2 super; tryParse's cases depend on this order.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("normal", "sub", "super");

    @Override
    public String format(VariantPositionValue value) {
        // Code 1 returns "sub"; codes outside 0 to 2 throw.
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "sub";
            case 2:
                return "super";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String input, VariantPositionValue[] value) {
        // For example, "super" is at index 2 and sets value[0] to SUPER.
        switch (keywords.indexOf(StringHelper.normalize(input))) {
            case 0:
                value[0] = VariantPositionValue.NORMAL;
                return true;
            case 1:
                value[0] = VariantPositionValue.SUB;
                return true;
            case 2:
                value[0] = VariantPositionValue.SUPER;
                return true;
            // Input not in the table throws ArgumentException instead of returning false.
            default:
                throw new ArgumentException("value");
        }
    }
}
