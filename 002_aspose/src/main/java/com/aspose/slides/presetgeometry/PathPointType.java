/*
 * Defines integer flag constants for kinds of path points and registers them with EnumBase under
 * display names when the class loads. The private constructor leaves the class as a holder of
 * constants.
 */
package com.aspose.slides.presetgeometry;

/**
 * Flags for the type of a point in a path.
 */
@com.aspose.slides.ms.convert.Flags
final class PathPointType extends com.aspose.slides.ms.convert.EnumBase {
    public static final int START = 0;
    public static final int END_LINE = 1;
    public static final int BEZIER_END_CONTROL = 3;
    /**
     * MASK covers the low three bits, which hold START, END_LINE or BEZIER_END_CONTROL. MARKER and
     * CLOSE are separate bits, so 129 masks to END_LINE with CLOSE set.
     */
    public static final int MASK = 7;
    public static final int MARKER = 32;
    public static final int CLOSE = 128;

    static {
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.FlagsEnumInfo(PathPointType.class, Integer.class) {
            {
                addConstant("Start", START);
                addConstant("EndLine", END_LINE);
                addConstant("BezierEndControl", BEZIER_END_CONTROL);
                addConstant("Mask", MASK);
                addConstant("Marker", MARKER);
                addConstant("Close", CLOSE);
            }
        });
    }

    private PathPointType() {
    }
}
