package com.aspose.slides.ms.globalization;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;
import com.aspose.slides.ms.convert.Internal;

/**
 * Defines formatting options that customize string parsing for some date
 * and time parsing methods.
 */
@Flags
@Internal
public final class DateTimeStyles extends EnumBase {
    static {
        // The constants are compile-time int constants, so this static block can use them before
        // their declarations and still gets their final values.
        register(
                new FlagsEnumInfo(DateTimeStyles.class, Integer.class) {
                    {
                        // Each option is a distinct bit, and callers combine them with |. Example:
                        // ALLOW_WHITE_SPACES is 0x1 | 0x2 | 0x4 = 0x7, and adding ASSUME_UNIVERSAL
                        // gives 0x47.
                        addConstant("None", NONE);
                        addConstant("AllowLeadingWhite", ALLOW_LEADING_WHITE);
                        addConstant("AllowTrailingWhite", ALLOW_TRAILING_WHITE);
                        addConstant("AllowInnerWhite", ALLOW_INNER_WHITE);
                        // Registered under its own name even though its value is the union of the
                        // three white-space bits above.
                        addConstant("AllowWhiteSpaces", ALLOW_WHITE_SPACES);
                        addConstant("NoCurrentDateDefault", NO_CURRENT_DATE_DEFAULT);
                        addConstant("AdjustToUniversal", ADJUST_TO_UNIVERSAL);
                        addConstant("AssumeLocal", ASSUME_LOCAL);
                        addConstant("AssumeUniversal", ASSUME_UNIVERSAL);
                        addConstant("RoundtripKind", ROUNDTRIP_KIND);
                    }
                });
    }

    /**
     * No formatting options.
     */
    public static final int NONE = 0x00000000;

    /**
     * Leading white-space characters in the parsed string are ignored.
     */
    public static final int ALLOW_LEADING_WHITE = 0x00000001;

    /**
     * Trailing white-space characters in the parsed string are ignored.
     */
    public static final int ALLOW_TRAILING_WHITE = 0x00000002;

    /**
     * Inner white space between tokens in the parsed string is ignored.
     */
    public static final int ALLOW_INNER_WHITE = 0x00000004;

    /**
     * Combination of the leading, trailing and inner white-space options.
     */
    public static final int ALLOW_WHITE_SPACES = ALLOW_LEADING_WHITE | ALLOW_TRAILING_WHITE | ALLOW_INNER_WHITE;

    /**
     * The current date is not used as default when the date component is missing.
     */
    public static final int NO_CURRENT_DATE_DEFAULT = 0x00000008;

    /**
     * The result is adjusted to Coordinated Universal Time (UTC).
     */
    public static final int ADJUST_TO_UNIVERSAL = 0x00000010;

    /**
     * A parsed date without time zone information is assumed to be local time.
     */
    public static final int ASSUME_LOCAL = 0x00000020;

    /**
     * A parsed date without time zone information is assumed to be UTC.
     */
    public static final int ASSUME_UNIVERSAL = 0x00000040;

    /**
     * The kind of the parsed date is preserved.
     */
    public static final int ROUNDTRIP_KIND = 0x00000080;
}
