package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Panose family kind codes (the first panose byte), named for the panose description text.
 */
final class FamilyKind extends EnumBase {

    static {
        // Codes 0 and 1 mean "Any" and "NoFit"; 2 to 5 name the family kinds.
        register(new PlainEnumInfo(FamilyKind.class, Integer.class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("TextDisplay", 2L);
                addConstant("Script", 3L);
                addConstant("Decorative", 4L);
                addConstant("Pictorial", 5L);
            }
        });
    }

    private FamilyKind() {
        super();
    }

}
