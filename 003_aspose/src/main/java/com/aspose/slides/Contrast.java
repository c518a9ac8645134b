/*
 * Defines ten named integer constants, 0 through 9, registered with EnumBase in a static
 * initializer when the class is first initialized.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class Contrast extends EnumBase {

    static {
        register(new PlainEnumInfo(Contrast.class, Integer.class) {

            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("None", 2L);
                addConstant("VeryLow", 3L);
                addConstant("Low", 4L);
                addConstant("MediumLow", 5L);
                addConstant("Medium", 6L);
                addConstant("MediumHigh", 7L);
                addConstant("High", 8L);
                addConstant("VeryHigh", 9L);

            }
        });
    }

    /**
     * Private so no code outside the class can create instances; callers use the registered names
     * and values.
     */
    private Contrast() {
        super();
    }

}
