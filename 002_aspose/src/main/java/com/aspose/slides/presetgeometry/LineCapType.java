/*
 * Int codes for line end caps: ROUND 0, SQUARE 1 and FLAT 2, with DEFAULT (-1) for unset; the
 * static block registers the same values with EnumBase under display names.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

public final class LineCapType extends EnumBase {
    public static final int DEFAULT = -1;

    public static final int ROUND = 0;

    public static final int SQUARE = 1;

    public static final int FLAT = 2;

    private LineCapType() {
    }

    static {
        register(new EnumBase.PlainEnumInfo(LineCapType.class, Integer.class) {
            {
                addConstant("Default", -1L);
                addConstant("Round", 0L);
                addConstant("Square", 1L);
                addConstant("Flat", 2L);
            }
        });
    }
}
