/*
 * Bit flags for font style, registered as a flags enum so values combine with OR; for example,
 * BOLD | ITALIC gives 2 | 4 = 6.
 */
package com.aspose.opentype;

@com.aspose.slides.ms.convert.Flags
public final class FontStyle extends com.aspose.slides.ms.System.Enum {

    public static final int REGULAR = 0x1;
    
    public static final int BOLD = 0x2;
    
    public static final int ITALIC = 0x4;

    static {
        com.aspose.slides.ms.System.Enum.register(new com.aspose.slides.ms.System.Enum.FlagsEnumInfo(FontStyle.class, Integer.class) {
            {
                addConstant("Regular", 0x1L);
                addConstant("Bold", 0x2L);
                addConstant("Italic", 0x4L);
            }
        });
    }

    private FontStyle() {
    } 

}
