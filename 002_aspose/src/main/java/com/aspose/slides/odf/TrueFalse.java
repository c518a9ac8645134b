package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
* Enum class that defines a true or false value.
*/
public final class TrueFalse extends EnumBase {
    
    /** The Constant NOT_DEFINED corresponds to the <i>NotDefined</i> value. */
    public static final int NOT_DEFINED = 0;
    
    /** The Constant T corresponds to the <i>tfT</i> value. */
    public static final int T = 1;
    
    /** The Constant F corresponds to the <i>tfF</i> value. */
    public static final int F = 2;
    
    /** The Constant TRUE corresponds to the <i>tfTrue</i> value. */
    public static final int TRUE = 3;
    
    /** The Constant FALSE corresponds to the <i>tfFalse</i> value. */
    public static final int FALSE = 4;
    
    static {
        // T and TRUE are separate values (1 and 3), as are F and FALSE (2 and 4). A check for true
        // must test both.
        register(new PlainEnumInfo(TrueFalse.class, Integer.class) {
            {
                addConstant("NotDefined", NOT_DEFINED);
                addConstant("tfT", T);
                addConstant("tfF", F);
                addConstant("tfTrue", TRUE);
                addConstant("tfFalse", FALSE);
            }
        });
    }
    
    /**
     * Prevents instantiation.
     */
    private TrueFalse() {}

}
