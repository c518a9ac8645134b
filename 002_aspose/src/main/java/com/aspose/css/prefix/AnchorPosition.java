/*
 * Defines eight integer codes, 1 through 8, and registers each with the enum base under a display
 * name such as TopLeft or LeftBottom. The private constructor means the class is never
 * instantiated and serves only as a holder of constants.
 */
package com.aspose.css.prefix;

final class AnchorPosition extends com.aspose.slides.ms.convert.EnumBase
{
    private AnchorPosition()
    {
        super();
    }
    public static final int TOP_LEFT = 1;
    public static final int TOP_RIGHT = 2;
    public static final int RIGHT_TOP = 3;
    public static final int RIGHT_BOTTOM = 4;
    public static final int BOTTOM_LEFT = 5;
    public static final int BOTTOM_RIGHT = 6;
    public static final int LEFT_TOP = 7;
    public static final int LEFT_BOTTOM = 8;
    
    static
    {
        // Registration runs once at class load, after the constant fields are set, and each int is
        // widened to long for addConstant.
        register(new PlainEnumInfo(AnchorPosition.class, Integer.class)
        {
            {
                addConstant("TopLeft", (long)TOP_LEFT);
                addConstant("TopRight", (long)TOP_RIGHT);
                addConstant("RightTop", (long)RIGHT_TOP);
                addConstant("RightBottom", (long)RIGHT_BOTTOM);
                addConstant("BottomLeft", (long)BOTTOM_LEFT);
                addConstant("BottomRight", (long)BOTTOM_RIGHT);
                addConstant("LeftTop", (long)LEFT_TOP);
                addConstant("LeftBottom", (long)LEFT_BOTTOM);
            }
        });
    }
}
