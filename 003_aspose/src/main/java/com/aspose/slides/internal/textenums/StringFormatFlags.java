/*
 * Holds the layout flags of a string format as long constants and registers each flag's name and
 * bit with the enum base type through a flags descriptor. The private constructor leaves the class
 * with no instances, so callers use the constants directly.
 */
package com.aspose.slides.internal.textenums;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The layout flags of a string format record (the runtime's StringFormatFlags, stored as an
 * unsigned 32-bit value); the bits combine, so 0x1003 is "DirectionRightToLeft,
 * DirectionVertical, NoWrap".
 */
public final class StringFormatFlags extends EnumBase {
    public static final long DirectionRightToLeft = 0x00000001L;
    public static final long DirectionVertical = 0x00000002L;
    public static final long NoFitBlackBox = 0x00000004L;
    public static final long DisplayFormatControl = 0x00000020L;
    public static final long NoFontFallback = 0x00000400L;
    public static final long MeasureTrailingSpaces = 0x00000800L;
    public static final long NoWrap = 0x00001000L;
    public static final long LineLimit = 0x00002000L;
    public static final long NoClip = 0x00004000L;
    /**
     * The top bit of the 32-bit value; as a long it stays positive (2147483648), where an int
     * literal of the same bits would be negative.
     */
    public static final long BypassGDI = 0x80000000L;

    static {
        // The value type is given as Long to match the long constants.
        register(new FlagsEnumInfo(StringFormatFlags.class, Long.class) {
            {
                // Each of the ten constants is added under its field name.
                addConstant("DirectionRightToLeft", DirectionRightToLeft);
                addConstant("DirectionVertical", DirectionVertical);
                addConstant("NoFitBlackBox", NoFitBlackBox);
                addConstant("DisplayFormatControl", DisplayFormatControl);
                addConstant("NoFontFallback", NoFontFallback);
                addConstant("MeasureTrailingSpaces", MeasureTrailingSpaces);
                addConstant("NoWrap", NoWrap);
                addConstant("LineLimit", LineLimit);
                addConstant("NoClip", NoClip);
                addConstant("BypassGDI", BypassGDI);
            }
        });
    }

    private StringFormatFlags() {
        super();
    }
}
