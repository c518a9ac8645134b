/*
 * Integer codes for the kinds of chart error bar, with a static block that registers each code
 * under a name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ErrorBarType3 extends EnumBase {
    public static final int NOT_DEFINED = 0;

    public static final int NONE = 1;

    public static final int VARIANCE = 2;

    public static final int STANDARD_DEVIATION = 3;

    public static final int PERCENTAGE = 4;

    public static final int ERROR_MARGIN = 5;

    public static final int CONSTANT = 6;

    /**
     * The private constructor keeps the class a holder of constants.
     */
    private ErrorBarType3() {
    }

    static {
        // Each registered value must equal the matching field above, for example ecVariance 2 and
        // VARIANCE 2.
        register(new PlainEnumInfo(ErrorBarType3.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("ecNone", 1L);
                addConstant("ecVariance", 2L);
                addConstant("ecStandardDeviation", 3L);
                addConstant("ecPercentage", 4L);
                addConstant("ecErrorMargin", 5L);
                addConstant("ecConstant", 6L);
            }
        });
    }
}
