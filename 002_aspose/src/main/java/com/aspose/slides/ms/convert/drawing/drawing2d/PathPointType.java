package com.aspose.slides.ms.convert.drawing.drawing2d;

import com.aspose.slides.ms.convert.EnumBase;

public final class PathPointType
{
    public static final int Start = 0;
    public static final int Line = 1;
    public static final int Bezier = 3;
    /**
     * Bezier3 is an alias with the same value as Bezier.
     */
    public static final int Bezier3 = 3;
    public static final int PathTypeMask = 7;
    public static final int DashMode = 16;
    public static final int PathMarker = 32;
    public static final int CloseSubpath = 128;
    
    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(PathPointType.class, Integer.class) {
            {
                this.addConstant("Bezier", 3L);
                this.addConstant("Bezier3", 3L);
                this.addConstant("CloseSubpath", 128L);
                this.addConstant("DashMode", 16L);
                this.addConstant("Line", 1L);
                this.addConstant("PathMarker", 32L);
                this.addConstant("PathTypeMask", 7L);
                this.addConstant("Start", 0L);
            }
        });
    }
}
