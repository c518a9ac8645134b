/*
 * Defines three integer anchor constants (default, beginning and end) and registers their names
 * with EnumBase when the class loads. PresetShapeSettings.parseAnchor returns these same values.
 */
package com.aspose.slides;

final class Anchor extends com.aspose.slides.ms.convert.EnumBase
{
    public static final int DEFAULT = 0;
    public static final int BEGINNING = 1;
    public static final int END = 2;
    
    private Anchor() {
    }
    
    static {
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(Anchor.class, java.lang.Integer.class) {
            {
                this.addConstant("Default", 0L);
                this.addConstant("Beginning", 1L);
                this.addConstant("End", 2L);
            }
        });
    }
}
