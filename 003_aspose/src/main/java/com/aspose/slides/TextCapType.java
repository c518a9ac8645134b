package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Capitalization of text runs, as the byte codes of the portion format's text cap type: -1 not
 * defined, 0 none, 1 small caps, 2 all caps.
 */
final class TextCapType extends EnumBase {
    public static final byte NOT_DEFINED = -1;
    public static final byte NONE = 0;
    public static final byte SMALL = 1;
    public static final byte ALL = 2;

    private TextCapType() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(TextCapType.class, Byte.class) {
            {
                addConstant("NotDefined", -1L);
                addConstant("None", 0L);
                addConstant("Small", 1L);
                addConstant("All", 2L);
            }
        });
    }
}
