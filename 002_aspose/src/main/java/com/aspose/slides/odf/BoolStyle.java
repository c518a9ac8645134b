package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
* Enum class that represents a boolean style.
*/
public final class BoolStyle extends EnumBase {
    
    /** The Constant NOT_DEFINED corresponds to the <i>NotDefined</i> value. */
    public static final int NOT_DEFINED = 0;
    
    /** The Constant T corresponds to the <i>bsT</i> value. */
    public static final int T = 1;
    
    /** The Constant TRUE corresponds to the <i>bsTrue</i> value. */
    public static final int TRUE = 2;
    
    /** The Constant F corresponds to the <i>bsF</i> value. */
    public static final int F = 3;
    
    /** The Constant FALSE corresponds to the <i>bsFalse</i> value. */
    public static final int FALSE = 4;
    
    static {
        // The order differs from TrueFalse: here TRUE is 2 and F is 3. Values of the two classes
        // therefore cannot be compared or copied as plain ints.
        register(new PlainEnumInfo(BoolStyle.class, Integer.class) {
            {
                addConstant("NotDefined", NOT_DEFINED);
                addConstant("bsT", T);
                addConstant("bsTrue", TRUE);
                addConstant("bsF", F);
                addConstant("bsFalse", FALSE);
            }
        });
    }
    
    /**
     * Prevents instantiation.
     */
    private BoolStyle() {}

}
