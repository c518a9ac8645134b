/*
 * Names four arc-style byte codes, 0 to 3, and registers each with EnumBase under a display name,
 * so the codes are handled as a byte-backed enumeration.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Arc styles.
 */
final class ArcStyle extends com.aspose.slides.ms.convert.EnumBase {
    public static final byte FULL = (byte)0;
    public static final byte SECTION = (byte)1;
    public static final byte CUT = (byte)2;
    public static final byte ARC = (byte)3;

    static {
        // The numbers registered here must stay equal to the byte fields above.
        EnumBase.register(new EnumBase.PlainEnumInfo(ArcStyle.class, Byte.class) {{
            addConstant("Full", 0L);
            addConstant("Section", 1L);
            addConstant("Cut", 2L);
            addConstant("Arc", 3L);
        }});
    }

    private ArcStyle() {
        // only declaring
    }
}
