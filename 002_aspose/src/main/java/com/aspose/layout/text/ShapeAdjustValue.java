/*
 * Defines Subscript 0, Superscript 1 and Regular 2 as int fields and registers the same names and
 * values with EnumBase; the private constructor prevents instances.
 */
package com.aspose.layout.text;

import com.aspose.slides.ms.convert.EnumBase;

public final class ShapeAdjustValue extends EnumBase {
    public static final int SUBSCRIPT = 0;
    public static final int SUPERSCRIPT = 1;
    public static final int REGULAR = 2;

    static {
        register(new EnumBase.PlainEnumInfo(ShapeAdjustValue.class, Integer.class) {
            {
                addConstant("Subscript", 0L);
                addConstant("Superscript", 1L);
                addConstant("Regular", 2L);
            }
        });
    }

    private ShapeAdjustValue() {
    }
}
