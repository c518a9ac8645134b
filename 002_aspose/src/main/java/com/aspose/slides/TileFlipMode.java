/*
 * Integer codes for tile flip modes, registered with EnumBase under display names. NOT_SUPPORTED
 * is -1, NOT_DEFINED is 0, STANDARD is 1, the four corner modes are 2 to 5 and FROM_CENTER is 6.
 * The private constructor leaves only the constants in use.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class TileFlipMode extends EnumBase
{
    static
    {
        EnumBase.register(new PlainEnumInfo(TileFlipMode.class, Integer.class) {{
            addConstant("NotSupported",(long)TileFlipMode.NOT_SUPPORTED);
            addConstant("NotDefined",(long)TileFlipMode.NOT_DEFINED);
            addConstant("Standard",(long)TileFlipMode.STANDARD);
            addConstant("FromCorner1",(long)TileFlipMode.FROM_CORNER1);
            addConstant("FromCorner2",(long)TileFlipMode.FROM_CORNER2);
            addConstant("FromCorner3",(long)TileFlipMode.FROM_CORNER3);
            addConstant("FromCorner4",(long)TileFlipMode.FROM_CORNER4);
            addConstant("FromCenter",(long)TileFlipMode.FROM_CENTER);
        }
        });
    }

    /**
     * The negative and zero values mark the unsupported and undefined states. The six values from
     * 1 up name actual modes.
     */
    public static final int NOT_SUPPORTED = -1;
    public static final int NOT_DEFINED = 0;
    public static final int STANDARD = 1;
    public static final int FROM_CORNER1 = 2;
    public static final int FROM_CORNER2 = 3;
    public static final int FROM_CORNER3 = 4;
    public static final int FROM_CORNER4 = 5;
    public static final int FROM_CENTER = 6;

    private TileFlipMode()
    {
    }
}
