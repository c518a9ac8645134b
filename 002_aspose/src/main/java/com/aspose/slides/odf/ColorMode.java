/*
 * Integer constants for a color mode, with no instances, plus a one-time registration that pairs
 * each value with a string name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ColorMode extends EnumBase {
    public static final int NOT_DEFINED = 0;
    public static final int GREYSCALE = 1;
    public static final int MONO = 2;
    public static final int WATERMARK = 3;
    public static final int STANDARD = 4;

    static {
        // Runs once when the class loads; NOT_DEFINED is passed as the int field, and 1 to 4 as
        // long literals equal to the fields.
        EnumBase.register(new PlainEnumInfo(ColorMode.class, Integer.class) {
            {
                this.addConstant("NotDefined"      , NOT_DEFINED);
                this.addConstant("cmGreyscale"     , 1L);
                this.addConstant("cmMono"          , 2L);
                this.addConstant("cmWatermark"     , 3L);
                this.addConstant("cmStandard"      , 4L);
            }
        });
    }

    private ColorMode() {
    }
}
