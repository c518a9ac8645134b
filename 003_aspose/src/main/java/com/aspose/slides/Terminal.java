/*
 * Registers fourteen named integer constants, 0 through 13, with EnumBase; the static initializer
 * runs once, when the class is first initialized.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class Terminal extends EnumBase {

    static {
        // The anonymous PlainEnumInfo adds all its constants in its own initializer before it is
        // handed to register.
        register(new PlainEnumInfo(Terminal.class, Integer.class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("StandartITrimmed", 2L);
                addConstant("StandartIPointed", 3L);
                addConstant("StandartISerifed", 4L);
                addConstant("HighITrimmed", 5L);
                addConstant("HighIPointed", 6L);
                addConstant("HighISerifed", 7L);
                addConstant("ConstantITrimmed", 8L);
                addConstant("ConstantIPointed", 9L);
                addConstant("ConstantISerifed", 10L);
                addConstant("LowITrimmed", 11L);
                addConstant("LowIPointed", 12L);
                addConstant("LowISerifed", 13L);

            }
        });
    }

    /**
     * Private so no code outside the class can create instances.
     */
    private Terminal() {
        super();
    }

}
