/*
 * Formats and parses the four line-height box keywords for LineHeightBoxValue. format maps the
 * numeric code to a keyword. tryParse maps a normalized token's index in the static keyword table
 * to a constant stored in result[0]. Both follow the order inline-line-height, block-line-height,
 * max-height, grid-height.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.LineHeightBoxValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class LineHeightBoxConverter extends AbstractHandler<LineHeightBoxValue> {
    /**
     * tryParse's cases use bare indexes, so reordering these entries changes which constant each
     * parsed token produces.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("inline-line-height", "block-line-height", "max-height", "grid-height");

    @Override
    public String format(LineHeightBoxValue value) {
        // Code 2 returns "max-height"; codes outside 0 to 3 throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "inline-line-height";
            case 1:
                return "block-line-height";
            case 2:
                return "max-height";
            case 3:
                return "grid-height";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String token, LineHeightBoxValue[] result) {
        // A token normalizing to "grid-height" is found at index 3 and yields GRID_HEIGHT.
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0:
                result[0] = LineHeightBoxValue.INLINE_LINE_HEIGHT;
                return true;
            case 1:
                result[0] = LineHeightBoxValue.BLOCK_LINE_HEIGHT;
                return true;
            case 2:
                result[0] = LineHeightBoxValue.MAX_HEIGHT;
                return true;
            case 3:
                result[0] = LineHeightBoxValue.GRID_HEIGHT;
                return true;
            // Tokens outside the table throw, so the method only ever returns true.
            default:
                throw new ArgumentException("token");
        }
    }
}
