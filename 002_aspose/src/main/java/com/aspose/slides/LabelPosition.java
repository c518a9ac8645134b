/*
 * Defines eleven integer label-position constants valued 0 to 10: automatic, centre, the side and
 * corner points, and radial. Their names are registered with EnumBase when the class loads.
 */
package com.aspose.slides;

final class LabelPosition extends com.aspose.slides.ms.convert.EnumBase
{
    public static final int AUTO = 0;
    public static final int BOTTOM_CENTER = 1;
    public static final int BOTTOM_LEFT = 2;
    public static final int BOTTOM_RIGHT = 3;
    public static final int CENTER = 4;
    public static final int MIDDLE_LEFT = 5;
    public static final int MIDDLE_RIGHT = 6;
    public static final int TOP_CENTER = 7;
    public static final int TOP_LEFT = 8;
    public static final int TOP_RIGHT = 9;
    public static final int RADIAL = 10;
    
    private LabelPosition() {
    }
    
    static {
        // The order matches PresetShapeSettings' position-name table. So an index parsed there,
        // such as 1 from "bCtr", lines up with BOTTOM_CENTER.
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(LabelPosition.class, java.lang.Integer.class) {
            {
                this.addConstant("Auto", 0L);
                this.addConstant("BottomCenter", 1L);
                this.addConstant("BottomLeft", 2L);
                this.addConstant("BottomRight", 3L);
                this.addConstant("Center", 4L);
                this.addConstant("MiddleLeft", 5L);
                this.addConstant("MiddleRight", 6L);
                this.addConstant("TopCenter", 7L);
                this.addConstant("TopLeft", 8L);
                this.addConstant("TopRight", 9L);
                this.addConstant("Radial", 10L);
            }
        });
    }
}
