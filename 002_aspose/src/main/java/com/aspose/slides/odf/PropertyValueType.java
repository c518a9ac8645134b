/*
 * Lists the int codes for a property's value type and registers each code with a name in EnumBase,
 * so the registered names, from "NotDefined" for 0 to "vtString" for 5, can be found from a value.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class PropertyValueType extends EnumBase
{
    private PropertyValueType()
    {
        // private constructor for preventing instantiation
    }
    
    public static final int NOT_DEFINED = 0;
    public static final int VT_FLOAT = 1;
    public static final int VT_DATE = 2;
    public static final int VT_TIME = 3;
    public static final int VT_BOOLEAN = 4;
    public static final int VT_STRING = 5;
    
    static
    {
        // Each addConstant pairs a name with the same number as the matching field above, so the
        // two lists must change together.
        EnumBase.register(
            new EnumBase.PlainEnumInfo(PropertyValueType.class, Integer.class)
            {
                {
                    addConstant("NotDefined", 0L);
                    addConstant("vtFloat", 1L);
                    addConstant("vtDate", 2L);
                    addConstant("vtTime", 3L);
                    addConstant("vtBoolean", 4L);
                    addConstant("vtString", 5L);
                }
            });
    }
}
