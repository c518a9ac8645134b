/*
 * Names three line-mode byte codes, 0 to 2, and registers each with EnumBase under a display name.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Line modes.
 */
final class LineMode extends com.aspose.slides.ms.convert.EnumBase {
    public static final byte NONE = (byte)0;
    public static final byte LINE = (byte)1;
    public static final byte BOTH = (byte)2;

    static {
        // The numbers registered here must stay equal to the byte fields above.
        EnumBase.register(new EnumBase.PlainEnumInfo(LineMode.class, Byte.class) {{
            addConstant("None", 0L);
            addConstant("Line", 1L);
            addConstant("Both", 2L);
        }});
    }

    private LineMode() {
        // only declaring
    }
}
