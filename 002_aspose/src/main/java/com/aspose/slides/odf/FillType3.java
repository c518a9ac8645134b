package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Enum class that represents a fill type.
 */
public final class FillType3 extends EnumBase {
    
    /** The Constant NOT_DEFINED corresponds to the <i>NotDefined</i> value. */
    public static final int NOT_DEFINED = 0;
    
    /** The Constant SOLID corresponds to the <i>ftSolid</i> value. */
    public static final int SOLID = 1;
    
    /** The Constant GRADIENT corresponds to the <i>ftGradient</i> value. */
    public static final int GRADIENT = 2;
    
    /** The Constant GRADIENT_RADIAL corresponds to the <i>ftGradientRadial</i> value. */
    public static final int GRADIENT_RADIAL = 3;
    
    /** The Constant TILE corresponds to the <i>ftTile</i> value. */
    public static final int TILE = 4;
    
    /** The Constant PATTERN corresponds to the <i>ftPattern</i> value. */
    public static final int PATTERN = 5;
    
    /** The Constant FRAME corresponds to the <i>ftFrame</i> value. */
    public static final int FRAME = 6;
    
    static {
        // Each constant needs both a field and a matching addConstant line here. The values run 0
        // to 6 without gaps, with NOT_DEFINED at 0.
        register(new PlainEnumInfo(FillType3.class, Integer.class) {
            {
                addConstant("NotDefined", NOT_DEFINED);
                addConstant("ftSolid", SOLID);
                addConstant("ftGradient", GRADIENT);
                addConstant("ftGradientRadial", GRADIENT_RADIAL);
                addConstant("ftTile", TILE);
                addConstant("ftPattern", PATTERN);
                // FRAME at 6 is the highest value; a new constant would follow it.
                addConstant("ftFrame", FRAME);
            }
        });
    }
    
    /**
     * Prevents instantiation.
     */
    private FillType3() {}

}
