/*
 * Defines five int constants, 0 to 4, with NOT_DEFINED as 0, and registers them with EnumBase
 * under NotDefined and stCuboid through stPyramid.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class SolidType extends EnumBase {
    public static final int NOT_DEFINED = 0;

    public static final int CUBOID = 1;

    public static final int CYLINDER = 2;

    public static final int CONE = 3;

    public static final int PYRAMID = 4;

    private SolidType() {
    }

    static {
        // The registered values mirror the int fields above one for one.
        register(new PlainEnumInfo(SolidType.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("stCuboid", 1L);
                addConstant("stCylinder", 2L);
                addConstant("stCone", 3L);
                addConstant("stPyramid", 4L);
            }
        });
    }
}
