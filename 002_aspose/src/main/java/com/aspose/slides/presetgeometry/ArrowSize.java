/*
 * Int codes for arrow head width and length, ordered from SMALL (0) to LARGE (2), with DEFAULT
 * (-1) for unset, plus a matching name table registered with EnumBase.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

public final class ArrowSize extends EnumBase {
    public static final int DEFAULT = -1;

    public static final int SMALL = 0;

    public static final int MEDIUM = 1;

    public static final int LARGE = 2;

    private ArrowSize() {
    }

    static {
        register(new EnumBase.PlainEnumInfo(ArrowSize.class, Integer.class) {
            {
                addConstant("Default", -1L);
                addConstant("Small", 0L);
                addConstant("Medium", 1L);
                addConstant("Large", 2L);
            }
        });
    }
}
