package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

/**
 * The style bits of a font (the runtime's drawing FontStyle): regular is 0, and bold, italic,
 * underline and strikeout combine as flags, so that 3 is "Bold, Italic".
 */
@Flags
public final class FontStyle extends EnumBase {
    public static final int REGULAR = 0;
    public static final int BOLD = 1;
    public static final int ITALIC = 2;
    public static final int UNDERLINE = 4;
    public static final int STRIKEOUT = 8;

    private FontStyle() {
    }

    static {
        EnumBase.register(new EnumBase.FlagsEnumInfo(FontStyle.class, Integer.class) {
            {
                addConstant("Regular", REGULAR);
                addConstant("Bold", BOLD);
                addConstant("Italic", ITALIC);
                addConstant("Underline", UNDERLINE);
                addConstant("Strikeout", STRIKEOUT);
            }
        });
    }
}
