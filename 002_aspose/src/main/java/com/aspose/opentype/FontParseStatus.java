/*
 * Integer constants for the outcome of a font parse, 0 for success and 1 for parsed with errors,
 * registered with the enum helper as Success and ParsedWithErrors.
 */
package com.aspose.opentype;

public final class FontParseStatus extends com.aspose.slides.ms.System.Enum {

    public static final int SUCCESS = 0x0;

    public static final int PARSED_WITH_ERRORS = 0x1;

    static {
        com.aspose.slides.ms.System.Enum.register(new com.aspose.slides.ms.System.Enum.PlainEnumInfo(FontParseStatus.class, Integer.class) {
            {
                addConstant("Success", 0x0L);
                addConstant("ParsedWithErrors", 0x1L);
            }
        });
    }

    private FontParseStatus() {
    } 
}
