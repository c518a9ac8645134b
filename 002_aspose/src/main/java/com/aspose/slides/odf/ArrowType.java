package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Enum class that represents an arrow type.
 */
public final class ArrowType extends EnumBase {
    
    /** The Constant NOT_DEFINED corresponds to the <i>NotDefined</i> value. */
    public static final int NOT_DEFINED = 0;
    
    /** The Constant NONE corresponds to the <i>satNone</i> value. */
    public static final int NONE = 1;
    
    /** The Constant BLOCK corresponds to the <i>satBlock</i> value. */
    public static final int BLOCK = 2;
    
    /** The Constant CLASSIC corresponds to the <i>satClassic</i> value. */
    public static final int CLASSIC = 3;
    
    /** The Constant OVAL corresponds to the <i>satOval</i> value. */
    public static final int OVAL = 4;
    
    /** The Constant DIAMOND corresponds to the <i>satDiamond</i> value. */
    public static final int DIAMOND = 5;
    
    /** The Constant OPEN corresponds to the <i>satOpen</i> value. */
    public static final int OPEN = 6;
    
    static {
        // Registration maps each text name to its int. NONE at 1 is a real value distinct from
        // NOT_DEFINED at 0, so "no arrow" and "not given" are not the same.
        register(new PlainEnumInfo(ArrowType.class, Integer.class) {
            {
                addConstant("NotDefined", NOT_DEFINED);
                addConstant("satNone", NONE);
                addConstant("satBlock", BLOCK);
                addConstant("satClassic", CLASSIC);
                addConstant("satOval", OVAL);
                addConstant("satDiamond", DIAMOND);
                addConstant("satOpen", OPEN);
            }
        });
    }
    
    /**
     * Prevents instantiation.
     */
    private ArrowType() {}

}
