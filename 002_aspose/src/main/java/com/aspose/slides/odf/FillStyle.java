/*
 * Integer constants for a fill style, with no instances, plus a one-time registration that pairs
 * each value with a string name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class FillStyle extends EnumBase {
    public static final int NOT_DEFINED = 0;
    public static final int NONE = 1;
    public static final int SOLID = 2;
    public static final int BITMAP = 3;
    public static final int GRADIENT = 4;
    public static final int HATCH = 5;

    static {
        // Runs once when the class loads; NOT_DEFINED is passed as the int field, and 1 to 5 as
        // long literals equal to the fields, so fSolid pairs with SOLID at 2.
        EnumBase.register(new PlainEnumInfo(FillStyle.class, Integer.class) {
            {
                this.addConstant("NotDefined"      , NOT_DEFINED);
                this.addConstant("fNone"           , 1L);
                this.addConstant("fSolid"          , 2L);
                this.addConstant("fBitmap"         , 3L);
                this.addConstant("fGradient"       , 4L);
                this.addConstant("fHatch"          , 5L);
            }
        });
    }

    private FillStyle() {
    }
}
