/*
 * Defines byte constants for the JPEG start-of-frame marker codes 0xC0 through 0xCF, skipping 0xC8
 * and 0xCC. A static block registers each name and value with EnumBase, so the constants can be
 * looked up like enum members.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * JPEG start-of-frame marker codes
 */

public final class SofMarker extends EnumBase {
    public static final byte SOF0                = (byte)0xC0;
    public static final byte SOF1                = (byte)0xC1;
    public static final byte SOF2                = (byte)0xC2;
    public static final byte SOF3                = (byte)0xC3;
    public static final byte SOF4                = (byte)0xC4;
    public static final byte SOF5                = (byte)0xC5;
    public static final byte SOF6                = (byte)0xC6;
    public static final byte SOF7                = (byte)0xC7;
    public static final byte SOF9                = (byte)0xC9;
    public static final byte SOF10               = (byte)0xCA;
    public static final byte SOF11               = (byte)0xCB;
    public static final byte SOF13               = (byte)0xCD;
    public static final byte SOF14               = (byte)0xCE;
    public static final byte SOF15               = (byte)0xCF;

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(SofMarker.class, Byte.class) {{
            // These long values are the sign-extended forms of the negative byte constants. For
            // example, (byte)0xC0 is -64, which is 0xFFFFFFFFFFFFFFC0L.
            addConstant("SOF0", 0xffffffffffffffC0L);
            addConstant("SOF1", 0xffffffffffffffC1L);
            addConstant("SOF2", 0xffffffffffffffC2L);
            addConstant("SOF3", 0xffffffffffffffC3L);
            addConstant("SOF4", 0xffffffffffffffC4L);
            addConstant("SOF5", 0xffffffffffffffC5L);
            addConstant("SOF6", 0xffffffffffffffC6L);
            addConstant("SOF7", 0xffffffffffffffC7L);
            addConstant("SOF9", 0xffffffffffffffC9L);
            addConstant("SOF10", 0xffffffffffffffCAL);
            addConstant("SOF11", 0xffffffffffffffCBL);
            addConstant("SOF13", 0xffffffffffffffCDL);
            addConstant("SOF14", 0xffffffffffffffCEL);
            addConstant("SOF15", 0xffffffffffffffCFL);
        }});
    }

    /**
     * The private constructor means the type is used only through its static constants.
     */
    private SofMarker() {
    }
}
