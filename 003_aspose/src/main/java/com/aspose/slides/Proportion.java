/*
 * Registers ten named integer constants, 0 through 9, with EnumBase once, when the class is first
 * initialized.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class Proportion extends EnumBase {

    static {
        // Each addConstant call maps a name to its numeric value; the values are consecutive and
        // none repeat.
        register(new PlainEnumInfo(Proportion.class, Integer.class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("OldStyle", 2L);
                addConstant("Modern", 3L);
                addConstant("EvenWidth", 4L);
                addConstant("Expanded", 5L);
                addConstant("Condensed", 6L);
                addConstant("VeryExpanded", 7L);
                addConstant("VeryCondensed", 8L);
                addConstant("Monospaced", 9L);

            }
        });
    }

    private Proportion() {
        super();
    }

}
