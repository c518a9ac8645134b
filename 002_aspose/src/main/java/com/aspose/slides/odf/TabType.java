/*
 * Holds eight int constants, 0 through 7, and registers each one with its string name in EnumBase
 * through a PlainEnumInfo in a static block. NOT_DEFINED is 0 and is registered as "NotDefined";
 * the others are registered under their "tat" names. The private constructor keeps the class from
 * being instantiated, so the values are used as plain int constants.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class TabType extends EnumBase {
    
    static
    {
        // The double brace makes an anonymous PlainEnumInfo subclass whose initializer calls
        // addConstant for each name and value. Registration runs once, when the class is
        // initialized.
        register(new PlainEnumInfo(TabType.class, Integer.class) {{
                                                                      addConstant("NotDefined", TabType.NOT_DEFINED);
                                                                      addConstant("tatL", TabType.TAT_L);
                                                                      addConstant("tatCtr", TabType.TAT_CTR);
                                                                      addConstant("tatR", TabType.TAT_R);
                                                                      addConstant("tatJust", TabType.TAT_JUST);
                                                                      addConstant("tatJustLow", TabType.TAT_JUST_LOW);
                                                                      addConstant("tatDist", TabType.TAT_DIST);
                                                                      addConstant("tatThaiDist", TabType.TAT_THAI_DIST);

                                                              }
        });
    }


    /**
     * Registered as "NotDefined". Adding a constant needs both a field here and a matching
     * addConstant line above.
     */
    public static final int NOT_DEFINED = 0;
    
    public static final int TAT_L = 1;
    
    public static final int TAT_CTR = 2;
    
    public static final int TAT_R = 3;
    
    public static final int TAT_JUST = 4;
    
    public static final int TAT_JUST_LOW = 5;
    
    public static final int TAT_DIST = 6;
    
    public static final int TAT_THAI_DIST = 7;
    
    private TabType() {
    }
}
