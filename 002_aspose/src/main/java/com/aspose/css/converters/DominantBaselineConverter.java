/*
 * Converts dominant-baseline values between eight integer codes and their keyword strings. format
 * reads the value's code and returns the keyword at the same position. tryParse normalizes the
 * input, finds its index in the static keyword table and stores the matching constant in
 * result[0]. Both directions rely on the code and the table index agreeing.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.DominantBaseline;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class DominantBaselineConverter extends AbstractHandler<DominantBaseline>
{
    /**
     * The eight entries take indices 0 to 7. "alphabetic" at index 5 parses to ALPHABETIC, and
     * code 5 formats back to "alphabetic". Adding a keyword needs a new case in both switches.
     */
    private static final StringSwitchMap keywords =
            new StringSwitchMap("central","middle","after-edge",
                    "text-after-edge","ideographic","alphabetic","hanging","mathematical"
    );

    @Override
    public String format(DominantBaseline value)
    {
        switch (value.getValue())
        {
            case 0:
                return "central";
            case 1:
                return "middle";
            case 2:
                return "after-edge";
            case 3:
                return "text-after-edge";
            case 4:
                return "ideographic";
            case 5:
                return "alphabetic";
            case 6:
                return "hanging";
            case 7:
                return "mathematical";
            default:
                // Codes outside 0 to 7 have no keyword and throw.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, DominantBaseline[] result) {

        // Returns true only on a match. Text absent from the table throws ArgumentException and
        // leaves result[0] as it was.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = DominantBaseline.CENTRAL;
                return true;
            case 1:
                result[0] = DominantBaseline.MIDDLE;
                return true;
            case 2:
                result[0] = DominantBaseline.AFTER_EDGE;
                return true;
            case 3:
                result[0] = DominantBaseline.TEXT_AFTER_EDGE;
                return true;
            case 4:
                result[0] = DominantBaseline.IDEOGRAPHIC;
                return true;
            case 5:
                result[0] = DominantBaseline.ALPHABETIC;
                return true;
            case 6:
                result[0] = DominantBaseline.HANGING;
                return true;
            case 7:
                result[0] = DominantBaseline.MATHEMATICAL;
                return true;
            default:
                throw new ArgumentException("value");
        }
    }
}
