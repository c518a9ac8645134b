/*
 * Declares citation display modes as int constants 0 to 5 and registers each one by name with
 * EnumBase when the class is initialised. The class holds constants only and has no instances.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class CitationDisplay extends EnumBase
{
    public static final int NOT_DEFINED = 0;
    public static final int CD_NAME = 1;
    public static final int CD_NUMBER = 2;
    public static final int CD_NUMBER_AND_NAME = 3;
    public static final int CD_PLAIN_NUMBER_AND_NAME = 4;
    public static final int CD_PLAIN_NUMBER = 5;

    private CitationDisplay()
    {
    }

    static
    {
        register(new PlainEnumInfo(CitationDisplay.class, Integer.class)
        {
            {
                // Registered values must match the int fields one for one; for example,
                // cdPlainNumber pairs with CD_PLAIN_NUMBER = 5.
                addConstant("NotDefined", 0L);
                addConstant("cdName", 1L);
                addConstant("cdNumber", 2L);
                addConstant("cdNumberAndName", 3L);
                addConstant("cdPlainNumberAndName", 4L);
                addConstant("cdPlainNumber", 5L);
            }
        });
    }
}
