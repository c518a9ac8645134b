/*
 * Integer constants 0 to 4 for symbol types, registered with EnumBase together with a name for
 * each value.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/** 
 *  Specifies a symbol type.
 * 
*/
public final class SymbolType extends EnumBase {

    /**
     * Private, so no instances are made; only the static int constants are used.
     */
    private SymbolType() {
    }

    /** 
     Symbol type is not defined.
    
    */
    public static final int NOT_DEFINED = 0;

    /** 
     No symbol.
    
    */
    public static final int NONE = 1;

    /** 
     Automatic symbol.
    
    */
    public static final int AUTOMATIC = 2;

    /** 
     Named symbol.
    
    */
    public static final int NAMED_SYMBOL = 3;

    /** 
     Image symbol.
    
    */
    public static final int IMAGE = 4;

    static {
        // Each constant is registered under its own name, e.g. stImage for 4 and NotDefined for 0.
        EnumBase.register(new EnumBase.PlainEnumInfo(SymbolType.class, Integer.class) {
            {
                addConstant("NotDefined", NOT_DEFINED);
                addConstant("stNone", NONE);
                addConstant("stAutomatic", AUTOMATIC);
                addConstant("stNamedSymbol", NAMED_SYMBOL);
                addConstant("stImage", IMAGE);
            }
        });
    }
}
