/*
 * Registers the seventeen formula function names of a shape geometry formula, each with its code
 * from 0 to 16, once when the class loads.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The formula functions (sgf) of a shape geometry formula (SG structure), codes 0 to 16.
 */
public final class SgfValue extends EnumBase {
    static {
        // The anonymous subclass's initializer adds the constants; codes are passed as long, while
        // the registered value type is Integer.
        register(new PlainEnumInfo(SgfValue.class, Integer.class) {
            {
                addConstant("Sum", 0L);
                addConstant("Product", 1L);
                addConstant("Mid", 2L);
                addConstant("Absolute", 3L);
                addConstant("Min", 4L);
                addConstant("Max", 5L);
                addConstant("If", 6L);
                addConstant("Mod", 7L);
                addConstant("ATan2", 8L);
                addConstant("Sin", 9L);
                addConstant("Cos", 10L);
                addConstant("CosATan2", 11L);
                addConstant("SinATan2", 12L);
                addConstant("Sqrt", 13L);
                addConstant("SumAngle", 14L);
                addConstant("Ellipse", 15L);
                addConstant("Tan", 16L);
            }
        });
    }

    /**
     * Private, so no instances are made outside the class.
     */
    private SgfValue() {
        super();
    }
}
