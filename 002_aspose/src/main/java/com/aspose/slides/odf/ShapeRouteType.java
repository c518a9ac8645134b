/*
 * Defines int codes 0 to 4 for ShapeRouteType, with NotDefined as 0, and registers every name and
 * its number with EnumBase when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ShapeRouteType extends EnumBase {
    public static final int NotDefined = 0;

    public static final int rtArc = 1;

    public static final int rtCallout = 2;

    public static final int rtConnector = 3;

    public static final int rtAlign = 4;

    /**
     * The private constructor means no instances exist; callers work only with the int constants.
     */
    private ShapeRouteType() {
    }

    static {
        // Each addConstant pairs a name with the same number as its field, widened to long; the
        // two must stay equal.
        register(new PlainEnumInfo(ShapeRouteType.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("rtArc", 1L);
                addConstant("rtCallout", 2L);
                addConstant("rtConnector", 3L);
                addConstant("rtAlign", 4L);
            }
        });
    }
}
