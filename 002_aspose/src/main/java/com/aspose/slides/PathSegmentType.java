/*
 * Defines the byte codes for path segment kinds used in GeometryPathCommands segment arrays. The
 * static block registers each code with a display name, so EnumBase-based code can map between
 * names and values.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class PathSegmentType extends EnumBase {
    public static final byte CLOSE = 0;
    public static final byte MOVE_TO = 1;
    public static final byte LINE_TO = 2;
    public static final byte ARC_TO = 3;
    public static final byte QUAD_BEZIER_TO = 4;
    public static final byte CUBIC_BEZIER_TO = 5;

    /**
     * The private constructor means the class is never instantiated; only its constants and
     * registration are used.
     */
    private PathSegmentType() {
    }

    static {
        register((new PlainEnumInfo(PathSegmentType.class, Byte.class) {
            {
                this.addConstant("Close", (long)0);
                this.addConstant("MoveTo", (long)1);
                this.addConstant("LineTo", (long)2);
                this.addConstant("ArcTo", (long)3);
                this.addConstant("QuadBezierTo", (long)4);
                this.addConstant("CubicBezierTo", (long)5);
            }
        }));
    }
}
