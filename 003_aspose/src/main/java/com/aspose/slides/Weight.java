/*
 * Registers twelve named integer constants, 0 through 11, with EnumBase in a static initializer
 * run once at class initialization.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class Weight extends EnumBase {

    static {
        // Values climb by one in declaration order, starting at 0; Integer.class sets the value
        // type.
        register(new PlainEnumInfo(Weight.class, Integer.class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("VeryLight", 2L);
                addConstant("Light", 3L);
                addConstant("Thin", 4L);
                addConstant("Book", 5L);
                addConstant("Medium", 6L);
                addConstant("Demi", 7L);
                addConstant("Bold", 8L);
                addConstant("Heavy", 9L);
                addConstant("Black", 10L);
                addConstant("ExtraBlackINord", 11L);

            }
        });
    }

    /**
     * Private constructor prevents instantiation.
     */
    private Weight() {
        super();
    }

}
