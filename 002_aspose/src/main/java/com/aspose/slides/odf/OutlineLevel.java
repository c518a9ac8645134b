/*
 * Declares outline level codes as ints, levels 1 to 3 plus a separator at 4 and 0 for not defined,
 * and registers them by name with EnumBase when the class is initialised.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class OutlineLevel extends EnumBase
{
    public static final int NOT_DEFINED = 0;
    public static final int OL1 = 1;
    public static final int OL2 = 2;
    public static final int OL3 = 3;
    /**
     * The separator follows OL3 in value, so a range test from OL1 to OL3 excludes it.
     */
    public static final int OL_SEPARATOR = 4;

    private OutlineLevel()
    {
    }

    static
    {
        register(new PlainEnumInfo(OutlineLevel.class, Integer.class)
        {
            {
                addConstant("NotDefined", 0L);
                addConstant("ol1", 1L);
                addConstant("ol2", 2L);
                addConstant("ol3", 3L);
                addConstant("olSeparator", 4L);
            }
        });
    }
}
