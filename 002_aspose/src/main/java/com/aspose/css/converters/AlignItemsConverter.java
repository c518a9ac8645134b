/*
 * Maps the four align-items keywords (start, end, center and stretch) to AlignItemsValue constants
 * and back. format reads the constant's numeric code and returns its keyword. tryParse normalizes
 * the token, finds its position in the static keyword table and stores the corresponding constant
 * in result[0].
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.AlignItemsValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class AlignItemsConverter extends AbstractHandler<AlignItemsValue> {
    /**
     * tryParse is driven by position in this list: 0 is start, 1 end, 2 center and 3 stretch.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("start", "end", "center", "stretch");

    @Override
    public String format(AlignItemsValue value) {
        // Only codes 0 through 3 are formatted; any other code throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "start";
            case 1:
                return "end";
            case 2:
                return "center";
            case 3:
                return "stretch";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String token, AlignItemsValue[] result) {
        // For example, "center" is found at index 2 after normalization and yields
        // AlignItemsValue.CENTER. result must have length one or more.
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0:
                result[0] = AlignItemsValue.START;
                return true;
            case 1:
                result[0] = AlignItemsValue.END;
                return true;
            case 2:
                result[0] = AlignItemsValue.CENTER;
                return true;
            case 3:
                result[0] = AlignItemsValue.STRETCH;
                return true;
            // No path returns false: a token outside the table throws ArgumentException.
            default:
                throw new ArgumentException("token");
        }
    }
}
