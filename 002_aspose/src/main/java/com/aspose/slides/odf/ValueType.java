/*
 * Lists eight int codes, 0 through 7, for kinds of value, and registers each one with EnumBase
 * under a string name when the class is first initialized.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ValueType extends EnumBase {
    public static final int NOT_DEFINED = 0;
    public static final int FLOAT = 1;
    public static final int PERCENTAGE = 2;
    public static final int CURRENCY = 3;
    public static final int DATE = 4;
    public static final int TIME = 5;
    public static final int BOOLEAN = 6;
    public static final int STRING = 7;

    private ValueType() {
    }

    static {
        // The strings registered here differ from the field names; for example, "vtCurrency" pairs
        // with 3 and "NotDefined" with 0.
        EnumBase.register(new EnumBase.PlainEnumInfo(ValueType.class, Integer.class) {
            {
                addConstant("NotDefined", NOT_DEFINED);
                addConstant("vtFloat", FLOAT);
                addConstant("vtPercentage", PERCENTAGE);
                addConstant("vtCurrency", CURRENCY);
                addConstant("vtDate", DATE);
                addConstant("vtTime", TIME);
                addConstant("vtBoolean", BOOLEAN);
                addConstant("vtString", STRING);
            }
        });
    }
}
