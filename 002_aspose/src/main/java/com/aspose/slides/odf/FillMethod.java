package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Enum class that represents a fill method.
 */
public final class FillMethod extends EnumBase {
    
    /** The Constant NOT_DEFINED corresponds to the <i>NotDefined</i> value. */
    public static final int NOT_DEFINED = 0;
    
    /** The Constant NONE corresponds to the <i>fmNone</i> value. */
    public static final int NONE = 1;
    
    /** The Constant LINEAR corresponds to the <i>fmLinear</i> value. */
    public static final int LINEAR = 2;
    
    /** The Constant SIGMA corresponds to the <i>fmSigma</i> value. */
    public static final int SIGMA = 3;
    
    /** The Constant ANY corresponds to the <i>fmAny</i> value. */
    public static final int ANY = 4;
    
    /** The Constant LINEAR_SIGMA corresponds to the <i>fmLinear_sigma</i> value. */
    public static final int LINEAR_SIGMA = 5;
    
    static {
        // Registration ties each text name to its int, and the ints must equal the constants
        // above. NOT_DEFINED is 0, the value an unset int field holds.
        register(new PlainEnumInfo(FillMethod.class, Integer.class) {
            {
                addConstant("NotDefined", NOT_DEFINED);
                addConstant("fmNone", NONE);
                addConstant("fmLinear", LINEAR);
                addConstant("fmSigma", SIGMA);
                addConstant("fmAny", ANY);
                // The registered name keeps its underscore and mixed case exactly.
                addConstant("fmLinear_sigma", LINEAR_SIGMA);
            }
        });
    }
    
    /**
     * Prevents instantiation.
     */
    private FillMethod() {}

}
