/*
 * Defines integer constants for one-dimensional, two-dimensional and custom modes, valued 0 to 2,
 * and registers their names when the class loads. PresetShapeSettings.parseDimension produces
 * these values from "1D", "2D" and "custom".
 */
package com.aspose.slides;

final class DimensionMode extends com.aspose.slides.ms.convert.EnumBase
{
    public static final int ONE_DIMENSION = 0;
    public static final int TWO_DIMENSION = 1;
    public static final int CUSTOM = 2;
    
    private DimensionMode() {
    }
    
    static {
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(DimensionMode.class, java.lang.Integer.class) {
            {
                this.addConstant("OneDimension", 0L);
                this.addConstant("TwoDimension", 1L);
                this.addConstant("Custom", 2L);
            }
        });
    }
}
