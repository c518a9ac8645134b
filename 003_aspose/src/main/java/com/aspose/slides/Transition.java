/*
 * Registers nine named integer constants, 0 through 8, with EnumBase once, at class
 * initialization.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class Transition extends EnumBase {

    static {
        // Integer.class fixes the underlying type, and each addConstant pairs a name with a
        // distinct value.
        register(new PlainEnumInfo(Transition.class, Integer.class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("GradualIDiogonal", 2L);
                addConstant("GradualITransitional", 3L);
                addConstant("GradualIVertical", 4L);
                addConstant("GradualIHorisontal", 5L);
                addConstant("RapidIVertical", 6L);
                addConstant("RapidIHorisontal", 7L);
                addConstant("InstantIVertical", 8L);

            }
        });
    }

    /**
     * Private constructor, so no instances are made.
     */
    private Transition() {
        super();
    }

}
