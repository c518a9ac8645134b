/*
 * Registers fifteen named integer constants, 0 through 14, with EnumBase from a static initializer
 * that runs once at class initialization.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class SerifStyle extends EnumBase {

    static {
        // Names and values are fixed here; Integer.class gives the value type, and values rise by
        // one in declaration order.
        register(new PlainEnumInfo(SerifStyle.class, Integer.class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("Cove", 2L);
                addConstant("ObtuseCove", 3L);
                addConstant("SquareCove", 4L);
                addConstant("ObtuseSquareCove", 5L);
                addConstant("SquareThin", 6L);
                addConstant("Bone", 7L);
                addConstant("Exaggerated", 8L);
                addConstant("Triangle", 9L);
                addConstant("NormalSans", 10L);
                addConstant("ObtuseSans", 11L);
                addConstant("PerpSans", 12L);
                addConstant("Flared", 13L);
                addConstant("Rounded", 14L);

            }
        });
    }

    /**
     * Private constructor blocks instantiation.
     */
    private SerifStyle() {
        super();
    }

}
