/*
 * Converts between numbering mode values and their names: 0 is "digits" and 1 is "continuous".
 * parse normalizes the token before looking it up. Unknown values and unknown tokens throw
 * ArgumentException rather than returning false.
 */
package com.aspose.slides.internal.numbering;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;

public class NumberingMode extends NumberingBase {

    @Override
    public String nameOf(int value) {
        switch (value) {
            case 0:
                return "digits";
            case 1:
                return "continuous";
        }

        throw new ArgumentException("value");
    }

    @Override
    public boolean parse(String token, int[] value) {
        switch (tokens.indexOf(StringExtensions.normalize(token))) {
            case 0:
                value[0] = 1;
                return true;
            case 1:
                value[0] = 0;
                return true;
        }

        throw new ArgumentException("token");
    }

    /**
     * The positions here run opposite to the numeric values: index 0, "continuous", is parsed as
     * 1, and index 1, "digits", is parsed as 0.
     */
    private static final NameIndex tokens = new NameIndex(
            "continuous",
            "digits");
}
