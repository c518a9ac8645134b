/*
 * Declares the placeholder kinds text, table, text box, image and object as ints 1 to 5, with 0
 * for not defined, and registers them by name with EnumBase when the class is initialised.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class PlaceholderType extends EnumBase
{
    public static final int NOT_DEFINED = 0;
    public static final int PT_TEXT = 1;
    public static final int PT_TABLE = 2;
    public static final int PT_TEXT_BOX = 3;
    public static final int PT_IMAGE = 4;
    public static final int PT_OBJECT = 5;

    private PlaceholderType()
    {
    }

    static
    {
        register(new PlainEnumInfo(PlaceholderType.class, Integer.class)
        {
            {
                // Each pt-prefixed name must carry the same value as its PT field; for example,
                // ptTextBox and PT_TEXT_BOX are both 3.
                addConstant("NotDefined", 0L);
                addConstant("ptText", 1L);
                addConstant("ptTable", 2L);
                addConstant("ptTextBox", 3L);
                addConstant("ptImage", 4L);
                addConstant("ptObject", 5L);
            }
        });
    }
}
