/*
 * Registers sixteen named integer constants, valued 0 through 15, as an EnumBase enumeration in a
 * static initializer that runs once when the class is first initialized.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class LetterForm extends EnumBase {

    static {
        // The anonymous PlainEnumInfo subclass adds its constants in an instance initializer, so
        // they are in place before register receives it; Integer.class names the underlying value
        // type.
        register(new PlainEnumInfo(LetterForm.class, Integer.class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("NormalIContact", 2L);
                addConstant("NormalIWeighted", 3L);
                addConstant("NormalIBoxed", 4L);
                addConstant("NormalIFlattened", 5L);
                addConstant("NormalIRounded", 6L);
                addConstant("NormalIOffCenter", 7L);
                addConstant("NormalISquare", 8L);
                addConstant("ObliqueIContact", 9L);
                addConstant("ObliqueIWeighted", 10L);
                addConstant("ObliqueIBoxed", 11L);
                addConstant("ObliqueIFlattened", 12L);
                addConstant("ObliqueIRounded", 13L);
                addConstant("ObliqueIOffCenter", 14L);
                addConstant("ObliqueISquare", 15L);

            }
        });
    }

    private LetterForm() {
        super();
    }

}
