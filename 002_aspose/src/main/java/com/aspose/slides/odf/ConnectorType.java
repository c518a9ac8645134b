/*
 * Defines int codes 0 to 4 for ConnectorType, with NotDefined as 0, and registers every name and
 * its number with EnumBase when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ConnectorType extends EnumBase {
    public static final int NotDefined = 0;

    public static final int ctNone = 1;

    public static final int ctStraight = 2;

    public static final int ctElbow = 3;

    public static final int ctCurved = 4;

    /**
     * The private constructor means the class is never instantiated; callers use only the int
     * constants.
     */
    private ConnectorType() {
    }

    static {
        // Each addConstant pairs a name with the same number as its field, written as a long; the
        // two must match.
        register(new PlainEnumInfo(ConnectorType.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("ctNone", 1L);
                addConstant("ctStraight", 2L);
                addConstant("ctElbow", 3L);
                addConstant("ctCurved", 4L);
            }
        });
    }
}
