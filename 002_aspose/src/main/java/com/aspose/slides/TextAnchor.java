/*
 * Defines five byte text anchor constants and registers each name with EnumBase under the Byte
 * type; NotDefined takes 4, after the four placement values 0 to 3.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class TextAnchor extends EnumBase {
    public static final byte TOP = 0;
    public static final byte MIDDLE = 1;
    public static final byte BOTTOM = 2;
    public static final byte JUSTIFY = 3;
    public static final byte NOT_DEFINED = 4;

    private TextAnchor() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(TextAnchor.class, Byte.class) {
            {
                addConstant("Top", 0L);
                addConstant("Middle", 1L);
                addConstant("Bottom", 2L);
                addConstant("Justify", 3L);
                addConstant("NotDefined", 4L);
            }
        });
    }
}
