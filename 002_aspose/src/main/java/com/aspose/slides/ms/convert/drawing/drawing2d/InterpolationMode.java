/*
 * Gives int codes for image interpolation quality, from Invalid (-1) to HighQualityBicubic (7),
 * and registers each name and value with EnumBase.
 */
package com.aspose.slides.ms.convert.drawing.drawing2d;

import com.aspose.slides.ms.convert.EnumBase;

public final class InterpolationMode
{
    /**
     * Invalid is the only negative code, and the rest run from 0 to 7 without gaps.
     */
    public static final int Invalid = -1;
    public static final int Default = 0;
    public static final int Low = 1;
    public static final int High = 2;
    public static final int Bilinear = 3;
    public static final int Bicubic = 4;
    public static final int NearestNeighbor = 5;
    public static final int HighQualityBilinear = 6;
    public static final int HighQualityBicubic = 7;
    
    static {
        // Each field must have an addConstant call with the same value. The calls are in
        // alphabetical order, and they pass the values as long.
        EnumBase.register(new EnumBase.PlainEnumInfo(InterpolationMode.class, Integer.class) {
            {
                this.addConstant("Bicubic", 4L);
                this.addConstant("Bilinear", 3L);
                this.addConstant("Default", 0L);
                this.addConstant("High", 2L);
                this.addConstant("HighQualityBicubic", 7L);
                this.addConstant("HighQualityBilinear", 6L);
                this.addConstant("Invalid", -1L);
                this.addConstant("Low", 1L);
                this.addConstant("NearestNeighbor", 5L);
            }
        });
    }
}
