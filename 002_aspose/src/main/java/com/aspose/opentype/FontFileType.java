/*
 * Integer constants naming font file formats, registered with the enum helper under the names TTF,
 * Type1 and CFF; the private constructor keeps the class from being instantiated.
 */
package com.aspose.opentype;

public final class FontFileType extends com.aspose.slides.ms.System.Enum {

    public static final int TRUE_TYPE = 0x0;

    public static final int TYPE1 = 0x1;

    public static final int CFF = 0x2;

    static {
        com.aspose.slides.ms.System.Enum.register(new com.aspose.slides.ms.System.Enum.PlainEnumInfo(FontFileType.class, Integer.class) {
            {
                addConstant("TTF", 0x0L);
                addConstant("Type1", 0x1L);
                addConstant("CFF", 0x2L);
            }
        });
    }

    private FontFileType() {
    } 

}
