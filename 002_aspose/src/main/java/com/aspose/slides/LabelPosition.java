package com.aspose.slides;

/**
 * Int-backed enum.
 */
final class LabelPosition extends com.aspose.slides.ms.convert.EnumBase
{
    /**
     * Each value is the index of the matching name in PresetShapeSettings.presetNames, so the two
     * lists must keep the same order and length.
     */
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
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(LabelPosition.class, java.lang.Integer.class) {
            {
                this.addConstant("Auto", (long)0L);
                this.addConstant("BottomCenter", (long)1L);
                this.addConstant("BottomLeft", (long)2L);
                this.addConstant("BottomRight", (long)3L);
                this.addConstant("Center", (long)4L);
                this.addConstant("MiddleLeft", (long)5L);
                this.addConstant("MiddleRight", (long)6L);
                this.addConstant("TopCenter", (long)7L);
                this.addConstant("TopLeft", (long)8L);
                this.addConstant("TopRight", (long)9L);
                this.addConstant("Radial", (long)10L);
            }
        });
    }
}
