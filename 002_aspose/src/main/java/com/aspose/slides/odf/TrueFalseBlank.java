package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
* Enum class that defines a true, false or blank value.
*/
public final class TrueFalseBlank extends EnumBase {
    
    /** The Constant NOT_DEFINED corresponds to the <i>NotDefined</i> value. */
    public static final int NOT_DEFINED = 0;
    
    /** The Constant T corresponds to the <i>tfbT</i> value. */
    public static final int T = 1;
    
    /** The Constant F corresponds to the <i>tfbF</i> value. */
    public static final int F = 2;
    
    /** The Constant TRUE corresponds to the <i>tfbTrue</i> value. */
    public static final int TRUE = 3;
    
    /** The Constant FALSE corresponds to the <i>tfbFalse</i> value. */
    public static final int FALSE = 4;
    
    /** The Constant BLANK corresponds to the <i>tfb</i> value. */
    public static final int BLANK = 5;
    
    static {
        // As in TrueFalse, T and TRUE are separate values, as are F and FALSE. BLANK at 5 is a
        // value of its own, not the same as NOT_DEFINED at 0.
        register(new PlainEnumInfo(TrueFalseBlank.class, Integer.class) {
            {
                addConstant("NotDefined", NOT_DEFINED);
                addConstant("tfbT", T);
                addConstant("tfbF", F);
                addConstant("tfbTrue", TRUE);
                addConstant("tfbFalse", FALSE);
                addConstant("tfb", BLANK);
            }
        });
    }

    /**
     * Prevents instantiation; only the static constants are used.
     */
    private TrueFalseBlank() {}
}
