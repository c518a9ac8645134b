/*
 * Declares the modes FND_FULL to FND_NAME_AND_EXTENSION as ints 1 to 4, with 0 as NOT_DEFINED, and
 * registers the same values by name with EnumBase when the class is initialised.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class FindFieldMode extends EnumBase
{
    public static final int NOT_DEFINED = 0;
    public static final int FND_FULL = 1;
    public static final int FND_PATH = 2;
    public static final int FND_NAME = 3;
    public static final int FND_NAME_AND_EXTENSION = 4;

    private FindFieldMode()
    {
    }

    static
    {
        register(new PlainEnumInfo(FindFieldMode.class, Integer.class)
        {
            {
                // Each addConstant value duplicates an int field, so a new mode needs both a field
                // and a line here.
                addConstant("NotDefined", 0L);
                addConstant("fndFull", 1L);
                addConstant("fndPath", 2L);
                addConstant("fndName", 3L);
                addConstant("fndNameAndExtension", 4L);
            }
        });
    }
}
