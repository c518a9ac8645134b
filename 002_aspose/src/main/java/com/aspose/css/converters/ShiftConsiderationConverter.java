/*
 * Converts consider-shifts and disregard-shifts to ShiftConsiderationValue constants and back.
 * format switches on the constant's numeric code. tryParse normalizes the token, finds its index
 * in the static keyword table and stores the constant in result[0].
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.ShiftConsiderationValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class ShiftConsiderationConverter extends AbstractHandler<ShiftConsiderationValue> {
    /**
     * Two entries, index 0 consider-shifts and index 1 disregard-shifts, matching format's codes.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("consider-shifts", "disregard-shifts");

    @Override
    public String format(ShiftConsiderationValue value) {
        // Codes other than 0 and 1 throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "consider-shifts";
            case 1:
                return "disregard-shifts";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String token, ShiftConsiderationValue[] result) {
        // A token normalizing to "disregard-shifts" hits index 1 and yields DISREGARD_SHIFTS. The
        // caller's array needs at least one slot.
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0:
                result[0] = ShiftConsiderationValue.CONSIDER_SHIFTS;
                return true;
            case 1:
                result[0] = ShiftConsiderationValue.DISREGARD_SHIFTS;
                return true;
            // Every other token throws; false is never returned.
            default:
                throw new ArgumentException("token");
        }
    }
}
