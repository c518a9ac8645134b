/*
 * Integer constants for an arc kind, with no instances, plus a one-time registration that pairs
 * each value with a string name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ArcType extends EnumBase {
    public static final int NOT_DEFINED = 0;
    public static final int FULL = 1;
    public static final int SECTION = 2;
    public static final int CUT = 3;
    public static final int ARC = 4;

    static {
        // Runs once when the class loads; NOT_DEFINED is passed as the int field, and 1 to 4 as
        // long literals equal to the fields.
        EnumBase.register(new PlainEnumInfo(ArcType.class, Integer.class) {
            {
                this.addConstant("NotDefined"      , NOT_DEFINED);
                this.addConstant("kFull"           , 1L);
                this.addConstant("kSection"        , 2L);
                this.addConstant("kCut"            , 3L);
                this.addConstant("kArc"            , 4L);
            }
        });
    }

    private ArcType() {
    }
}
