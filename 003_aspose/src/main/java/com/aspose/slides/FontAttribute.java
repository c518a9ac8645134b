package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Script kinds a font-table entry is filed under: Latin, East Asian or complex script, as
 * FontTable.getScriptKind reads them from theme font names (+mn-lt, +mn-ea, +mn-cs).
 */
final class FontAttribute extends EnumBase {

    static {
        register(new PlainEnumInfo(FontAttribute.class, Integer.class) {
            {
                addConstant("Latin", 0L);
                addConstant("EastAsian", 1L);
                addConstant("ComplexScript", 2L);
            }
        });
    }

    private FontAttribute() {
        super();
    }

}
