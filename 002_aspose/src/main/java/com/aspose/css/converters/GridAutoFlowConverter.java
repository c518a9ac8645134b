/*
 * Maps the grid-auto-flow keywords none, rows and columns to GridAutoFlowValue constants and back.
 * format selects a keyword from the numeric code. tryParse selects a constant from the normalized
 * token's position in the shared keyword table and writes it to result[0].
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.GridAutoFlowValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class GridAutoFlowConverter extends AbstractHandler<GridAutoFlowValue> {
    /**
     * Static and shared. Index 0 is none, 1 rows and 2 columns, matching tryParse's cases.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("none", "rows", "columns");

    @Override
    public String format(GridAutoFlowValue value) {
        // Only codes 0 to 2 have a keyword; other codes throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "rows";
            case 2:
                return "columns";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String token, GridAutoFlowValue[] result) {
        // A token normalizing to "columns" is at index 2 and yields COLUMNS. result must hold at
        // least one slot.
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0:
                result[0] = GridAutoFlowValue.NONE;
                return true;
            case 1:
                result[0] = GridAutoFlowValue.ROWS;
                return true;
            case 2:
                result[0] = GridAutoFlowValue.COLUMNS;
                return true;
            // Other tokens throw instead of returning false.
            default:
                throw new ArgumentException("token");
        }
    }
}
