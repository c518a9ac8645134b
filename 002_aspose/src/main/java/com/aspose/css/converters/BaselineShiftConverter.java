/*
 * Maps baseline-shift values to and from five keywords. format turns the integer code into text,
 * and tryParse turns normalized text back into a constant through the shared table.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.BaselineShift;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class BaselineShiftConverter extends AbstractHandler<BaselineShift>
{
    /**
     * List order fixes the parse indices. For example, "higher" is index 3, the same code that
     * format prints as "higher".
     */
    private static final StringSwitchMap keywords =
            new StringSwitchMap("below","level",
                    "above","higher","lower"
    );

    @Override
    public String format(BaselineShift value)
    {
        switch (value.getValue())
        {
            case 0:
                return "below";
            case 1:
                return "level";
            case 2:
                return "above";
            case 3:
                return "higher";
            case 4:
                return "lower";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, BaselineShift[] result) {

        // result acts as an out parameter: only result[0] is written, and only on a match.
        // Unmatched text throws an ArgumentException named "token".
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = BaselineShift.BELOW;
                return true;
            case 1:
                result[0] = BaselineShift.LEVEL;
                return true;
            case 2:
                result[0] = BaselineShift.ABOVE;
                return true;
            case 3:
                result[0] = BaselineShift.HIGHER;
                return true;
            case 4:
                result[0] = BaselineShift.LOWER;
                return true;
            default:
                throw new ArgumentException("token");
        }
    }
}
