/*
 * Defines five int constants, 0 to 4, and registers the same values with EnumBase under the names
 * NotDefined and dshlNone through dshlBoth.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class DisplayShapeLevel extends EnumBase {
    public static final int NOT_DEFINED = 0;

    public static final int NONE = 1;

    public static final int ROW = 2;

    public static final int COLUMN = 3;

    public static final int BOTH = 4;

    private DisplayShapeLevel() {
    }

    static {
        // Each addConstant pairs a name with the number of the matching int field; both must
        // change together when a value is added.
        register(new PlainEnumInfo(DisplayShapeLevel.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("dshlNone", 1L);
                addConstant("dshlRow", 2L);
                addConstant("dshlColumn", 3L);
                addConstant("dshlBoth", 4L);
            }
        });
    }
}
