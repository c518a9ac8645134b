/*
 * Converts alignment-baseline values between integer codes and CSS keyword text in both
 * directions. format picks a keyword from the value's integer code. tryParse looks a normalized
 * string up in the shared keyword table and writes the matching constant into the first slot of
 * the caller's array.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.AlignmentBaseline;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class AlignmentBaselineConverter extends AbstractHandler<AlignmentBaseline>
{
    /**
     * Each keyword's position in this list is its case label in tryParse and also its code in
     * format, so "central" sits at index 2 in both. Reordering the list changes what every string
     * parses to.
     */
    private static final StringSwitchMap keywords =
            new StringSwitchMap(
                    "before-edge", "text-before-edge", "central", "middle", "hanging", "mathematical"
    );

    @Override
    public String format(AlignmentBaseline value)
    {
        switch (value.getValue())
        {
            case 0:
                return "before-edge";
            case 1:
                return "text-before-edge";
            case 2:
                return "central";
            case 3:
                return "middle";
            case 4:
                return "hanging";
            case 5:
                return "mathematical";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, AlignmentBaseline[] result) {

        // A match fills result[0] and returns true. Any other index, including a miss, throws
        // ArgumentException.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = AlignmentBaseline.BEFORE_EDGE;
                return true;
            case 1:
                result[0] = AlignmentBaseline.TEXT_BEFORE_EDGE;
                return true;
            case 2:
                result[0] = AlignmentBaseline.CENTRAL;
                return true;
            case 3:
                result[0] = AlignmentBaseline.MIDDLE;
                return true;
            case 4:
                result[0] = AlignmentBaseline.HANGING;
                return true;
            case 5:
                result[0] = AlignmentBaseline.MATHEMATICAL;
                return true;
            default:
                throw new ArgumentException("value");
        }
    }
}
