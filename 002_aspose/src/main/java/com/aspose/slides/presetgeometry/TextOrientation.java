package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Defines text orientation.
 * */
public final class TextOrientation extends EnumBase {

    /**
     * Horizontal text. */
    public static final int HORIZONTAL = 0;

    /**
     * Rotated text for East Asian fonts. */
    public static final int EAST_ASIAN_VERTICAL = 1;

    /**
     * Rotated text for Mongolian font. */
    public static final int MONGOLIAN_VERTICAL = 2;

    /**
     * Vertical text. */
    public static final int VERTICAL = 3;

    /**
     * Vertical text rotated by 270 degrees. */
    public static final int VERTICAL_270 = 4;

    /**
     * Vertical word art. */
    public static final int WORD_ART_VERTICAL = 5;

    /**
     * Vertical word art from right to left. */
    public static final int WORD_ART_VERTICAL_RIGHT_TO_LEFT = 6;

    static {
        // Names and numbers must stay in step with the int fields above. Values run from 0 to 6
        // without gaps.
        register(new PlainEnumInfo(TextOrientation.class, Integer.class) {{
            // Horizontal is 0, which is also what an unset int field holds.
            addConstant("Horizontal", 0L);
            addConstant("EastAsianVertical", 1L);
            addConstant("MongolianVertical", 2L);
            addConstant("Vertical", 3L);
            addConstant("Vertical270", 4L);
            addConstant("WordArtVertical", 5L);
            addConstant("WordArtVerticalRightToLeft", 6L);
        }});
    }

    private TextOrientation() {
    }
}
