/*
 * Defines integer codes 0 to 19 for path drawing commands and registers the same codes with
 * EnumBase under display names. The class holds only constants, and its private constructor
 * prevents instances. Most commands come as absolute and relative pairs, and 19 serves as the
 * empty default that PathState starts with.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.ms.convert.EnumBase;

final class PathSegmentType extends EnumBase {
    /**
     * From 3 to 18 each absolute code is odd and its relative form is the next even number;
     * move-to breaks this pattern with 0 and 1.
     */
    public static final int moveToAbsolute = 0;
    public static final int moveToRelative = 1;
    public static final int closePath = 2;
    public static final int lineToAbsolute = 3;
    public static final int lineToRelative = 4;
    public static final int horizontalLineToAbsolute = 5;
    public static final int horizontalLineToRelative = 6;
    public static final int verticalLineToAbsolute = 7;
    public static final int verticalLineToRelative = 8;
    public static final int curveToAbsolute = 9;
    public static final int curveToRelative = 10;
    public static final int smoothCurveToAbsolute = 11;
    public static final int smoothCurveToRelative = 12;
    public static final int quadraticCurveToAbsolute = 13;
    public static final int quadraticCurveToRelative = 14;
    public static final int smoothQuadraticCurveToAbsolute = 15;
    public static final int smoothQuadraticCurveToRelative = 16;
    public static final int ellipticalArcAbsolute = 17;
    public static final int ellipticalArcRelative = 18;
    public static final int none = 19;

    private PathSegmentType() {
    }

    static {
        // Registration runs once when the class is initialised and pairs each display name with
        // the same number as its field. The registered strings are what EnumBase receives, not the
        // Java field names.
        EnumBase.register(new EnumBase.PlainEnumInfo(PathSegmentType.class, Integer.class) {
            {
                this.addConstant("MoveToAbsolute", 0L);
                this.addConstant("MoveToRelative", 1L);
                this.addConstant("ClosePath", 2L);
                this.addConstant("LineToAbsolute", 3L);
                this.addConstant("LineToRelative", 4L);
                this.addConstant("HorizontalLineToAbsolute", 5L);
                this.addConstant("HorizontalLineToRelative", 6L);
                this.addConstant("VerticalLineToAbsolute", 7L);
                this.addConstant("VerticalLineToRelative", 8L);
                this.addConstant("CurveToAbsolute", 9L);
                this.addConstant("CurveToRelative", 10L);
                this.addConstant("SmoothCurveToAbsolute", 11L);
                this.addConstant("SmoothCurveToRelative", 12L);
                this.addConstant("QuadraticCurveToAbsolute", 13L);
                this.addConstant("QuadraticCurveToRelative", 14L);
                this.addConstant("SmoothQuadraticCurveToAbsolute", 15L);
                this.addConstant("SmoothQuadraticCurveToRelative", 16L);
                this.addConstant("ElipticalArcAbsolute", 17L);
                this.addConstant("ElipticalArcRelative", 18L);
                this.addConstant("None", 19L);
            }
        });
    }
}
