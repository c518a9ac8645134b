/*
 * Defines four byte capitalisation modes, None through Capitalize, and registers their names with
 * EnumBase under Byte; the private constructor keeps the class from being instantiated.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class TextCapsType extends EnumBase {
    public static final byte NONE = 0;
    public static final byte LOWERCASE = 1;
    public static final byte UPPERCASE = 2;
    public static final byte CAPITALIZE = 3;

    private TextCapsType() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(TextCapsType.class, Byte.class) {
            {
                addConstant("None", 0L);
                addConstant("Lowercase", 1L);
                addConstant("Uppercase", 2L);
                addConstant("Capitalize", 3L);
            }
        });
    }
}
