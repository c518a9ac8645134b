/*
 * Repeats ValueType's codes 0 through 7 with the same registered names and adds 8, registered as
 * "vtVoid". All nine are registered with EnumBase when the class is first initialized.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ValueTypeWithVoid extends EnumBase {
    public static final int NOT_DEFINED = 0;
    public static final int FLOAT = 1;
    public static final int PERCENTAGE = 2;
    public static final int CURRENCY = 3;
    public static final int DATE = 4;
    public static final int TIME = 5;
    public static final int BOOLEAN = 6;
    public static final int STRING = 7;
    /**
     * This is the only code beyond ValueType's range, so an int from this set may be 8, which
     * ValueType has no constant for.
     */
    public static final int VOID = 8;

    private ValueTypeWithVoid() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(ValueTypeWithVoid.class, Integer.class) {
            {
                addConstant("NotDefined", NOT_DEFINED);
                addConstant("vtFloat", FLOAT);
                addConstant("vtPercentage", PERCENTAGE);
                addConstant("vtCurrency", CURRENCY);
                addConstant("vtDate", DATE);
                addConstant("vtTime", TIME);
                addConstant("vtBoolean", BOOLEAN);
                addConstant("vtString", STRING);
                addConstant("vtVoid", VOID);
            }
        });
    }
}
