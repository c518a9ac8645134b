/*
 * Integer constants for a margin alignment, with no instances, plus a one-time registration that
 * pairs each value with a string name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class MarginAlignment extends EnumBase {
    public static final int NOT_DEFINED = 0;
    public static final int AUTOMATIC = 1;
    public static final int LEFT_OUTSIDE = 2;
    public static final int INSIDE = 3;
    public static final int RIGHT_OUTSIDE = 4;

    static {
        // Runs once when the class loads; NOT_DEFINED is passed as the int field, and 1 to 4 as
        // long literals equal to the fields.
        EnumBase.register(new PlainEnumInfo(MarginAlignment.class, Integer.class) {
            {
                this.addConstant("NotDefined"      , NOT_DEFINED);
                this.addConstant("maAutomatic"     , 1L);
                this.addConstant("maLeftOutside"   , 2L);
                this.addConstant("maInside"        , 3L);
                this.addConstant("maRightOutside"  , 4L);
            }
        });
    }

    private MarginAlignment() {
    }
}
