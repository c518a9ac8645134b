package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Math text styles, with the codes that MathematicalText.getMathMode returns: 1 plain, 2 bold,
 * 3 italic, 4 bold italic; 0 is the default style, drawn in italics like 3.
 */
final class FontStyle extends EnumBase {

    static {
        register(new PlainEnumInfo(FontStyle.class, Integer.class) {

            {
                addConstant("Default", 0L);
                addConstant("Plain", 1L);
                addConstant("Bold", 2L);
                addConstant("Italic", 3L);
                addConstant("BoldItalic", 4L);
            }
        });
    }

    private FontStyle() {
        super();
    }

}
