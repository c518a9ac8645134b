/*
 * Defines int codes 0 to 4 for TrueFalseType, with NotDefined as 0, and registers every name and
 * its number with EnumBase when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class TrueFalseType extends EnumBase {
    public static final int NotDefined = 0;

    public static final int tfT = 1;

    public static final int tfF = 2;

    public static final int tfTrue = 3;

    public static final int tfFalse = 4;

    /**
     * The private constructor means the class is never instantiated; callers use its int
     * constants.
     */
    private TrueFalseType() {
    }

    static {
        // Each addConstant repeats a field's value as a long, and the two must be kept equal.
        register(new PlainEnumInfo(TrueFalseType.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("tfT", 1L);
                addConstant("tfF", 2L);
                addConstant("tfTrue", 3L);
                addConstant("tfFalse", 4L);
            }
        });
    }
}
