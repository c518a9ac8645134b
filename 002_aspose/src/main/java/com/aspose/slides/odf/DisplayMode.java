/*
 * Integer constants for a display mode, with no instances, plus a one-time registration that pairs
 * each value with a string name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class DisplayMode extends EnumBase {
    public static final int NOT_DEFINED = 0;
    public static final int ALWAYS = 1;
    public static final int SCREEN = 2;
    public static final int PRINTER = 3;
    public static final int NONE = 4;

    static {
        // Runs once when the class loads; NOT_DEFINED is passed as the int field, and 1 to 4 as
        // long literals equal to the fields.
        EnumBase.register(new PlainEnumInfo(DisplayMode.class, Integer.class) {
            {
                this.addConstant("NotDefined"      , NOT_DEFINED);
                this.addConstant("dAlways"         , 1L);
                this.addConstant("dScreen"         , 2L);
                this.addConstant("dPrinter"        , 3L);
                this.addConstant("dNone"           , 4L);
            }
        });
    }

    private DisplayMode() {
    }
}
