/*
 * Declares the page number positions left, right, inner and outer as ints 1 to 4, with 0 for not
 * defined, and registers them by name with EnumBase when the class is initialised.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class PageNumberPosition extends EnumBase
{
    public static final int NOT_DEFINED = 0;
    public static final int NP_LEFT = 1;
    public static final int NP_RIGHT = 2;
    public static final int NP_INNER = 3;
    public static final int NP_OUTER = 4;

    private PageNumberPosition()
    {
    }

    static
    {
        register(new PlainEnumInfo(PageNumberPosition.class, Integer.class)
        {
            {
                // The registered values mirror the NP fields and must change whenever they do.
                addConstant("NotDefined", 0L);
                addConstant("npLeft", 1L);
                addConstant("npRight", 2L);
                addConstant("npInner", 3L);
                addConstant("npOuter", 4L);
            }
        });
    }
}
