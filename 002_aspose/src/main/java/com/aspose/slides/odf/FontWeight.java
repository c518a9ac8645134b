/*
 * Declares font weight codes as ints and registers them by name with EnumBase when the class is
 * initialised. The codes are positions in a list, not weights.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class FontWeight extends EnumBase
{
    public static final int NOT_DEFINED = 0;
    /**
     * FW_NORMAL and FW_BOLD are codes of their own, distinct from FW_400 and FW_700, so a check
     * for FW_BOLD does not match FW_700.
     */
    public static final int FW_NORMAL = 1;
    public static final int FW_BOLD = 2;
    /**
     * A numeric weight maps to code = weight / 100 + 2. So FW_100 is 3, FW_400 is 6 and FW_900 is
     * 11, and comparing a code directly with a weight such as 400 gives a wrong answer.
     */
    public static final int FW_100 = 3;
    public static final int FW_200 = 4;
    public static final int FW_300 = 5;
    public static final int FW_400 = 6;
    public static final int FW_500 = 7;
    public static final int FW_600 = 8;
    public static final int FW_700 = 9;
    public static final int FW_800 = 10;
    public static final int FW_900 = 11;

    private FontWeight()
    {
    }

    static
    {
        register(new PlainEnumInfo(FontWeight.class, Integer.class)
        {
            {
                // Values 0 to 11 here must equal the FW fields above, name for name.
                addConstant("NotDefined", 0L);
                addConstant("fwNormal", 1L);
                addConstant("fwBold", 2L);
                addConstant("fw100", 3L);
                addConstant("fw200", 4L);
                addConstant("fw300", 5L);
                addConstant("fw400", 6L);
                addConstant("fw500", 7L);
                addConstant("fw600", 8L);
                addConstant("fw700", 9L);
                addConstant("fw800", 10L);
                addConstant("fw900", 11L);
            }
        });
    }
}
