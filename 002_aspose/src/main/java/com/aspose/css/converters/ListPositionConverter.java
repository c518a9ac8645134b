/*
 * Converts the list position keywords inside and outside to ListPositionValue constants and back.
 * format works by numeric code, and tryParse works by position in a static keyword table.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.ListPositionValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class ListPositionConverter extends AbstractHandler<ListPositionValue> {
    /**
     * Index 0 is inside and index 1 is outside, the reverse of format's code order.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("inside", "outside");

    @Override
    public String format(ListPositionValue value) {
        // Code 0 gives "outside" and code 1 gives "inside"; other codes throw.
        switch (value.getValue()) {
            case 0:
                return "outside";
            case 1:
                return "inside";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String input, ListPositionValue[] value) {
        // "inside" at index 0 yields INSIDE and "outside" at index 1 yields OUTSIDE, independent
        // of the numeric codes format uses.
        switch (keywords.indexOf(StringHelper.normalize(input))) {
            case 0:
                value[0] = ListPositionValue.INSIDE;
                return true;
            case 1:
                value[0] = ListPositionValue.OUTSIDE;
                return true;
            // Any other input throws ArgumentException rather than returning false.
            default:
                throw new ArgumentException("value");
        }
    }
}
