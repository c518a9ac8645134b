/*
 * Declares line style codes as ints 0 to 8 and registers them by name with EnumBase when the class
 * is initialised; the class has no instances.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class LineStyle extends EnumBase
{
    /**
     * NOT_DEFINED (0) and LS_NONE (1) are distinct values, so a test for one does not match the
     * other.
     */
    public static final int NOT_DEFINED = 0;
    public static final int LS_NONE = 1;
    public static final int LS_SOLID = 2;
    public static final int LS_DOTTED = 3;
    public static final int LS_DASH = 4;
    public static final int LS_LONG_DASH = 5;
    public static final int LS_DOT_DASH = 6;
    public static final int LS_DOT_DOT_DASH = 7;
    public static final int LS_WAVE = 8;

    private LineStyle()
    {
    }

    static
    {
        register(new PlainEnumInfo(LineStyle.class, Integer.class)
        {
            {
                // These values must stay equal to the int fields; the two lists are maintained by
                // hand, for example lsWave and LS_WAVE are both 8.
                addConstant("NotDefined", 0L);
                addConstant("lsNone", 1L);
                addConstant("lsSolid", 2L);
                addConstant("lsDotted", 3L);
                addConstant("lsDash", 4L);
                addConstant("lsLongDash", 5L);
                addConstant("lsDotDash", 6L);
                addConstant("lsDotDotDash", 7L);
                addConstant("lsWave", 8L);
            }
        });
    }
}
