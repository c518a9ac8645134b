/*
 * Registers named integer constants, valued 0 through 11, as an EnumBase enumeration; the class
 * only holds them, and its static initializer does all the work when the class is first
 * initialized.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class ArmStyle extends EnumBase {

    static {
        // Integer.class sets the underlying value type, and each addConstant pairs a name with its
        // value.
        register(new PlainEnumInfo(ArmStyle.class, Integer.class) {

            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("StraightArmsIHorisontal", 2L);
                addConstant("StraightArmsIWedge", 3L);
                addConstant("StraightArmsIVertical", 4L);
                addConstant("StraightArmsISingleSerif", 5L);
                addConstant("StraightArmsIDoubleSerif", 6L);
                addConstant("NonStraightIHorisontal", 7L);
                addConstant("NonStraightIWedge", 8L);
                addConstant("NonStraightIVertical", 9L);
                addConstant("NonStraightISingleSerif", 10L);
                addConstant("NonStraightIDoubleSerif", 11L);

            }
        });
    }

    private ArmStyle() {
        super();
    }

}
