/*
 * Declares the field placement codes text, page, section and document as ints 1 to 4, with 0 for
 * not defined, and registers them by name with EnumBase when the class is initialised.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class FieldPlacement extends EnumBase
{
    public static final int NOT_DEFINED = 0;
    public static final int FP_TEXT = 1;
    public static final int FP_PAGE = 2;
    public static final int FP_SECTION = 3;
    public static final int FP_DOCUMENT = 4;

    private FieldPlacement()
    {
    }

    static
    {
        register(new PlainEnumInfo(FieldPlacement.class, Integer.class)
        {
            {
                // Keep each registered value equal to its int field; the two are maintained
                // separately.
                addConstant("NotDefined", 0L);
                addConstant("fpText", 1L);
                addConstant("fpPage", 2L);
                addConstant("fpSection", 3L);
                addConstant("fpDocument", 4L);
            }
        });
    }
}
