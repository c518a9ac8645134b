package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * PANOSE x-height codes: the height of the lower-case letters relative to the caps, and whether
 * accented caps duck.
 */
final class XHeight extends EnumBase {

    static {
        // Codes 0 and 1 mean "Any" and "NoFit"; 2 to 4 are constant, 5 to 7 ducking x-heights.
        register(new PlainEnumInfo(XHeight.class, Integer.class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("ConstantSmall", 2L);
                addConstant("ConstantStandard", 3L);
                addConstant("ConstantLarge", 4L);
                addConstant("DuckingSmall", 5L);
                addConstant("DuckingStandard", 6L);
                addConstant("DuckingLarge", 7L);
            }
        });
    }

    private XHeight() {
        super();
    }

}
