package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Type codes of a formula cell operand value (CellValue.getValueType): 0 a Boolean, 1 a number,
 * 2 a text, 3 a cell reference. Registered under their names so that error messages can name a
 * code.
 */
final class ValueType extends EnumBase {
    public static final int BOOLEAN = 0;
    public static final int NUMBER = 1;
    public static final int STRING = 2;
    public static final int REFERENCE = 3;

    private ValueType() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(ValueType.class, Integer.class) {
            {
                addConstant("Boolean", BOOLEAN);
                addConstant("Number", NUMBER);
                addConstant("String", STRING);
                addConstant("Reference", REFERENCE);
            }
        });
    }
}
