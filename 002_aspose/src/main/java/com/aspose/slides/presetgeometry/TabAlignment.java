package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Defines alignment of text in a tab stop. */
public final class TabAlignment extends EnumBase {

    /**
     * Text aligned to left. */
    public static final int LEFT = 0;

    /**
     * Text aligned to right. */
    public static final int RIGHT = 1;

    /**
     * Text aligned to center. */
    public static final int CENTER = 2;

    /**
     * Text aligned by decimal part. */
    public static final int DECIMAL = 3;


    static {
        // Registers each name with its value for EnumBase. Names and numbers must match the int
        // fields above.
        register(new PlainEnumInfo(TabAlignment.class, Integer.class) {{
            addConstant("Left", 0L);
            addConstant("Right", 1L);
            addConstant("Center", 2L);
            addConstant("Decimal", 3L);
        }});
    }

    private TabAlignment() {
    }
}
