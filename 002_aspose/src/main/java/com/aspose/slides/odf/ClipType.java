/*
 * Defines int codes 0 to 4 for ClipType, with NotDefined as 0, and registers every name and its
 * number with EnumBase in a static block.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ClipType extends EnumBase {
    public static final int NotDefined = 0;

    public static final int ctNone = 1;

    public static final int ctRect = 2;

    public static final int ctSegments = 3;

    public static final int ctCustom = 4;

    /**
     * The private constructor keeps the class as a holder of static constants only.
     */
    private ClipType() {
    }

    static {
        // The numbers given to addConstant repeat the field values as longs and must be kept in
        // step with them.
        register(new PlainEnumInfo(ClipType.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("ctNone", 1L);
                addConstant("ctRect", 2L);
                addConstant("ctSegments", 3L);
                addConstant("ctCustom", 4L);
            }
        });
    }
}
