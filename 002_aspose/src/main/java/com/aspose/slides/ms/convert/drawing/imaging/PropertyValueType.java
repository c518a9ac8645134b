/*
 * Integer codes for the storage type of a property value; PropertyItem stores these in its type
 * field. They are registered with EnumBase so they can be handled as named constants.
 */
package com.aspose.slides.ms.convert.drawing.imaging;

import com.aspose.slides.ms.convert.EnumBase;

public final class PropertyValueType {
    public static final int Byte = 1;
    public static final int Ascii = 2;
    public static final int Short = 3;
    public static final int Long = 4;
    public static final int Rational = 5;
    public static final int Undefined = 7;
    public static final int LongRange = 6;
    public static final int RationalRange = 8;

    static {
        // The registered names carry a ValueType prefix that the fields lack and are listed
        // alphabetically, but each value matches its field.
        EnumBase.register(new EnumBase.PlainEnumInfo(PropertyValueType.class, Integer.class) {{
            addConstant("ValueTypeAscii", 2L);
            addConstant("ValueTypeByte", 1L);
            addConstant("ValueTypeLong", 4L);
            addConstant("ValueTypeLongRange", 6L);
            addConstant("ValueTypeRational", 5L);
            addConstant("ValueTypeRationalRange", 8L);
            addConstant("ValueTypeShort", 3L);
            addConstant("ValueTypeUndefined", 7L);
        }});
    }

}
