/*
 * Integer weight constants on the 100 to 900 scale in steps of 100, with DONT_CARE as 0,
 * registered with the enum helper under the names given in the static block.
 */
package com.aspose.opentype;

final class FontWeight extends com.aspose.slides.ms.System.Enum {

    public static final int DONT_CARE = 0;
    
    public static final int THIN = 100;
    
    public static final int EXTRA_LIGHT = 200;
    
    public static final int LIGHT = 300;
    
    public static final int NORMAL = 400;
    
    /**
     * Alias of NORMAL: both are 400, so the two names cannot be told apart by value.
     */
    public static final int REGULAR = 400;
    
    public static final int MEDIUM = 500;
    
    public static final int SEMIBOLD = 600;
    
    public static final int BOLD = 700;

    public static final int EXTRA_BOLD = 800;
    
    /**
     * Alias of EXTRA_BOLD; both names hold 800.
     */
    public static final int ULTRA_BOLD = 800;

    public static final int HEAVY = 900;


    static {
        com.aspose.slides.ms.System.Enum.register(new com.aspose.slides.ms.System.Enum.PlainEnumInfo(FontWeight.class, Integer.class) {
            {
                // The registered names differ from the Java constant names; for example, DONT_CARE
                // is registered as DontCare.
                addConstant("DontCare", 0L);
                addConstant("Thin", 100L);
                addConstant("ExtraLight", 200L);
                addConstant("Light", 300L);
                addConstant("Normal", 400L);
                addConstant("Regular", 400L);
                addConstant("Medium", 500L);
                addConstant("Semibold", 600L);
                addConstant("Bold", 700L);
                addConstant("ExtraBold", 800L);
                addConstant("UltraBold", 800L);
                addConstant("Heavy", 900L);
            }
        });
    }

    private FontWeight() {
    } 

}
