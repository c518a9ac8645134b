/*
 * Int codes for eight compass positions, numbered clockwise from TOP_LEFT (0) through TOP,
 * TOP_RIGHT, RIGHT, BOTTOM_RIGHT, BOTTOM and BOTTOM_LEFT to LEFT (7), and registered with EnumBase
 * under matching names. Unlike the arrow and line cap codes there is no DEFAULT value.
 * Scene3D.parseLightDirection returns these codes.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

public final class CompassPosition extends EnumBase {
    public static final int TOP_LEFT = 0;

    public static final int TOP = 1;

    public static final int TOP_RIGHT = 2;

    public static final int RIGHT = 3;

    public static final int BOTTOM_RIGHT = 4;

    public static final int BOTTOM = 5;

    public static final int BOTTOM_LEFT = 6;

    public static final int LEFT = 7;

    private CompassPosition() {
    }

    static {
        register(new EnumBase.PlainEnumInfo(CompassPosition.class, Integer.class) {
            {
                addConstant("TopLeft", 0L);
                addConstant("Top", 1L);
                addConstant("TopRight", 2L);
                addConstant("Right", 3L);
                addConstant("BottomRight", 4L);
                addConstant("Bottom", 5L);
                addConstant("BottomLeft", 6L);
                addConstant("Left", 7L);
            }
        });
    }
}
