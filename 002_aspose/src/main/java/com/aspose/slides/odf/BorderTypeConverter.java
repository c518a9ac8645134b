package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

/**
 * Converts border types to and from their string representations.
 */
public class BorderTypeConverter {

    /**
     * Array of BorderTypes names.
     */
    private static final NameArray borderNames = new NameArray(BorderTypes.None, new String[]{
            "none",
            "single",
            "thick",
            "double",
            "hairline",
            "dot",
            "dash",
            "dotDash",
            "dashDotDot",
            "triple",
            "thinThickSmall",
            "thickThinSmall",
            "thickBetweenThinSmall",
            "thinThick",
            "thickThin",
            "thickBetweenThin",
            "thinThickLarge",
            "thickThinLarge",
            "thickBetweenThinLarge",
            "wave",
            "doubleWave",
            "dashedSmall",
            "dashDotStroked",
            "threeDEmboss",
            "threeDEngrave",
            "HTMLOutset",
            "HTMLInset"
    });

    /**
     * Converts string representation of the <see cref="BorderTypes"/> instance to
     * a <see cref="BorderTypes"/> value.
     *
     * @param value String representation of <see cref="BorderTypes"/> instance
     * @return <see cref="BorderTypes"/> value, which represents the given string representation of value.
     */
    public static int parseBorderType(String value) {
        // The names start at BorderTypes.None, so list position n stands for value n + 1. For
        // example, "dash" at position 6 parses to 7 (BorderTypes.Dash). The list order must follow
        // BorderTypes.
        return Integer.valueOf(borderNames.indexOf(value));
    }

    /**
     * Converts <see cref="BorderTypes"/> value to string representation of that value.
     *
     * @param value <see cref="BorderTypes"/> value to convert
     * @return String representation of given <see cref="BorderTypes"/> value.
     */
    public static String formatBorderType(int value) {
        // Only values 1 to 27 have a name in the list, and NotDefined (0) has none. LineElement
        // calls this only for a non-zero type.
        return borderNames.getName(value);
    }
}
