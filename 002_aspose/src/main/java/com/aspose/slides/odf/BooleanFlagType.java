/*
 * Defines int codes 0 to 5 for BooleanFlagType, with 0 as NotDefined, and registers each name and
 * its number with EnumBase when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class BooleanFlagType extends EnumBase {
    public static final int NotDefined = 0;

    public static final int tfb = 1;

    public static final int tfbT = 2;

    public static final int tfbF = 3;

    public static final int tfbTrue = 4;

    public static final int tfbFalse = 5;

    /**
     * The private constructor means the type is never instantiated and is used only through its
     * static int constants.
     */
    private BooleanFlagType() {
    }

    static {
        // Each addConstant call must pass the same number as the matching field above, widened to
        // long; a mismatch would pair a name with the wrong code.
        register(new PlainEnumInfo(BooleanFlagType.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("tfb", 1L);
                addConstant("tfbT", 2L);
                addConstant("tfbF", 3L);
                addConstant("tfbTrue", 4L);
                addConstant("tfbFalse", 5L);
            }
        });
    }
}
