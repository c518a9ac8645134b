package com.aspose.slides;

/**
 *  Specifies the possible compound line styles.
 */
final class CompoundLineType extends com.aspose.slides.ms.convert.EnumBase {
    /**
     *  Specifies a single line.
     */
    public static final byte SINGLE = 0;
    
    /**
     *  Specifies a compound line of two lines.
     */
    public static final byte DOUBLE = 1;
    
    /**
     *  Specifies a compound line of three lines.
     */
    public static final byte TRIPLE = 2;
    
    static {
        // The names map to the same numbers as the byte constants above. Both must change
        // together.
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(CompoundLineType.class, Byte.class) {{
            addConstant("Single", 0L);
            addConstant("Double", 1L);
            addConstant("Triple", 2L);
        }});
        
    }
    
    /**
     * Holds constants only and cannot be instantiated.
     */
    private CompoundLineType() {}
        
}
