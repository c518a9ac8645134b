/*
 * Defines the eight orientation codes as int constants numbered 1 through 8, with no constant for
 * 0. A static block registers each value by name with EnumBase when the class is first
 * initialized.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents orientation property.
 */
public final class Orientation extends EnumBase {
    /**
     * Private, so no instance is ever created.
     */
    private Orientation() {
    }

    /**
     * Top left
     */
    public static final int TOP_LEFT = 1;

    /**
     * Top right
     */
    public static final int TOP_RIGHT = 2;

    /**
     * Bottom right
     */
    public static final int BOTTOM_RIGHT = 3;

    /**
     * Bottom left
     */
    public static final int BOTTOM_LEFT = 4;

    /**
     * Left top
     */
    public static final int LEFT_TOP = 5;

    /**
     * Right top
     */
    public static final int RIGHT_TOP = 6;

    /**
     * Right bottom
     */
    public static final int RIGHT_BOTTOM = 7;

    /**
     * Left bottom
     */
    public static final int LEFT_BOTTOM = 8;

    static {
        // The double-brace initializer adds all eight constants before register receives the
        // PlainEnumInfo, with Integer as the value type.
        register(new PlainEnumInfo(Orientation.class, Integer.class) {
            {
                // The names are added in numeric order from 1 to 8. A value of 0 gets no
                // registered name here.
                addConstant("TopLeft", TOP_LEFT);
                addConstant("TopRight", TOP_RIGHT);
                addConstant("BottomRight", BOTTOM_RIGHT);
                addConstant("BottomLeft", BOTTOM_LEFT);
                addConstant("LeftTop", LEFT_TOP);
                addConstant("RightTop", RIGHT_TOP);
                addConstant("RightBottom", RIGHT_BOTTOM);
                addConstant("LeftBottom", LEFT_BOTTOM);
            }
        });
    }
}
