/*
 * Int codes for arrow head styles, with DEFAULT (-1) meaning unset. The static block registers a
 * display name for each code with EnumBase, and some of those names differ from the Java constant
 * names, such as TriangleArrowHead for TRIANGLE.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

public final class ArrowHeadType extends EnumBase {
    public static final int DEFAULT = -1;

    public static final int NONE = 0;

    public static final int TRIANGLE = 1;

    public static final int STEALTH = 2;

    public static final int DIAMOND = 3;

    public static final int OVAL = 4;

    public static final int ARROW = 5;

    private ArrowHeadType() {
    }

    static {
        // Each registered long value must equal the constant above it, because both describe the
        // same code.
        register(new PlainEnumInfo(ArrowHeadType.class, Integer.class) {
            {
                addConstant("Default", -1L);
                addConstant("None", 0L);
                addConstant("TriangleArrowHead", 1L);
                addConstant("StealthArrow", 2L);
                addConstant("Diamond", 3L);
                addConstant("Oval", 4L);
                addConstant("ArrowHead", 5L);
            }
        });
    }
}
