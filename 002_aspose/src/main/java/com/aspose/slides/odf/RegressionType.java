/*
 * Defines six int constants, 0 to 5, with NOT_DEFINED as 0, and registers each with EnumBase under
 * NotDefined or an rt-prefixed name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class RegressionType extends EnumBase {
    public static final int NOT_DEFINED = 0;

    public static final int NONE = 1;

    public static final int LINEAR = 2;

    public static final int LOGARITHMIC = 3;

    public static final int EXPONENTIAL = 4;

    public static final int POWER = 5;

    private RegressionType() {
    }

    static {
        // Each name is registered with the same number as its int field; for example, rtLinear is
        // 2, matching LINEAR.
        register(new PlainEnumInfo(RegressionType.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("rtNone", 1L);
                addConstant("rtLinear", 2L);
                addConstant("rtLogarithmic", 3L);
                addConstant("rtExponential", 4L);
                addConstant("rtPower", 5L);
            }
        });
    }
}
