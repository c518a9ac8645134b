package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
* Enum class that represents a shadow type.
*/
public final class ShadowType extends EnumBase {
    
    /** The Constant NOT_DEFINED corresponds to the <i>NotDefined</i> value. */
    public static final int NOT_DEFINED = 0;
    
    /** The Constant SINGLE corresponds to the <i>stSingle</i> value. */
    public static final int SINGLE = 1;
    
    /** The Constant DOUBLE corresponds to the <i>stDouble</i> value. */
    public static final int DOUBLE = 2;
    
    /** The Constant EMBOSS corresponds to the <i>stEmboss</i> value. */
    public static final int EMBOSS = 3;
    
    /** The Constant PERSPECTIVE corresponds to the <i>stPerspective</i> value. */
    public static final int PERSPECTIVE = 4;
    
    static {
        // Registration maps each text name to its int, and the ints must equal the constants
        // above. NOT_DEFINED at 0 is the value of an unset field.
        register(new PlainEnumInfo(ShadowType.class, Integer.class) {
            {
                addConstant("NotDefined", NOT_DEFINED);
                addConstant("stSingle", SINGLE);
                addConstant("stDouble", DOUBLE);
                addConstant("stEmboss", EMBOSS);
                addConstant("stPerspective", PERSPECTIVE);
            }
        });
    }
    
    /**
     * Prevents instantiation.
     */
    private ShadowType() {}

}
