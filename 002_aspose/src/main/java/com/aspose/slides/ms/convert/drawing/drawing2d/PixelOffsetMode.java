/*
 * Gives int codes for the pixel offset mode, from Invalid (-1) to Half (4), and registers each
 * name with EnumBase.
 */
package com.aspose.slides.ms.convert.drawing.drawing2d;

import com.aspose.slides.ms.convert.EnumBase;

public final class PixelOffsetMode
{
    public static final int Invalid = -1;
    public static final int Default = 0;
    public static final int HighSpeed = 1;
    public static final int HighQuality = 2;
    public static final int None = 3;
    public static final int Half = 4;
    
    static {
        // Each addConstant value must match its field, and the values are passed as long.
        EnumBase.register(new EnumBase.PlainEnumInfo(PixelOffsetMode.class, Integer.class) {
            {
                this.addConstant("Default", 0L);
                this.addConstant("Half", 4L);
                this.addConstant("HighQuality", 2L);
                this.addConstant("HighSpeed", 1L);
                this.addConstant("Invalid", -1L);
                this.addConstant("None", 3L);
            }
        });
    }
}
