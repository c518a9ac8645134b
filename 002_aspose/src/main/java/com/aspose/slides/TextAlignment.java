/*
 * Defines four byte paragraph alignment constants, Left through Justify, and registers their names
 * with EnumBase under Byte so values 0 to 3 map to names.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class TextAlignment extends EnumBase {
    public static final byte LEFT = 0;
    public static final byte CENTER = 1;
    public static final byte RIGHT = 2;
    public static final byte JUSTIFY = 3;

    private TextAlignment() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(TextAlignment.class, Byte.class) {
            {
                addConstant("Left", 0L);
                addConstant("Center", 1L);
                addConstant("Right", 2L);
                addConstant("Justify", 3L);
            }
        });
    }
}
