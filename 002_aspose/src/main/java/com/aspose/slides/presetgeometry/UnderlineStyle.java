package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Defines text underline style.
 * */
public final class UnderlineStyle extends EnumBase {
    /**
     * Text without underlining. */
    public static final int NONE = 0;

    /**
     * Words underlined without spaced. */
    public static final int WORDS = 1;

    /**
     * Single underline applied to text. */
    public static final int SINGLE = 2;

    /**
     * Double underline applied to text. */
    public static final int DOUBLE = 3;

    /**
     * Dotted underline applied to text. */
    public static final int DOTTED = 5;

    /**
     * Heavy underline applied to text. */
    public static final int HEAVY = 4;

    /**
     * Heavy, dotted underline applied to text. */
    public static final int HEAVY_DOTTED = 6;

    /**
     * Dashed underline applied to text. */
    public static final int DASHED = 7;

    /**
     * Heavy, dashed underline applied to text. */
    public static final int HEAVY_DASHED = 8;

    /**
     * Long, dashed underline applied to text. */
    public static final int LONG_DASHED = 9;

    /**
     * Heavy, long, dashed underline applied to text. */
    public static final int HEAVY_LONG_DASHED = 10;

    /**
     * Dot dash underline applied to text. */
    public static final int DOT_DASH = 11;

    /**
     * Heavy dot dash underline applied to text. */
    public static final int HEAVY_DOT_DASH = 12;

    /**
     * Dot dot dash underline applied to text. */
    public static final int DOT_DOT_DASH = 13;

    /**
     * Heavy dot dot dash underline applied to text. */
    public static final int HEAVY_DOT_DOT_DASH = 14;

    /**
     * Wavy underline applied to text. */
    public static final int WAVY = 15;

    /**
     * Heavy wavy underline applied to text. */
    public static final int HEAVY_WAVY = 16;

    /**
     * Wavy double underline applied to text. */
    public static final int DOUBLE_WAVY = 17;


    static {
        // Registers each name with its value for EnumBase. Registration follows declaration order,
        // not numeric order, so a stored value comes only from the number given here.
        register(new PlainEnumInfo(UnderlineStyle.class, Integer.class) {{
            // None is 0, which is also what an unset int field holds.
            addConstant("None", 0L);
            addConstant("Words", 1L);
            addConstant("Single", 2L);
            addConstant("Double", 3L);
            // Dotted is 5 and Heavy is 4. They are listed out of numeric order to match the field
            // declarations, so a value must not be inferred from a name's position.
            addConstant("Dotted", 5L);
            addConstant("Heavy", 4L);
            addConstant("HeavyDotted", 6L);
            addConstant("Dashed", 7L);
            addConstant("HeavyDashed", 8L);
            addConstant("LongDashed", 9L);
            addConstant("HeavyLongDashed", 10L);
            addConstant("DotDash", 11L);
            addConstant("HeavyDotDash", 12L);
            addConstant("DotDotDash", 13L);
            addConstant("HeavyDotDotDash", 14L);
            addConstant("Wavy", 15L);
            addConstant("HeavyWavy", 16L);
            addConstant("DoubleWavy", 17L);
        }});
    }

    /**
     * Private, so the class is used only through its int constants.
     */
    private UnderlineStyle() {
    }
}
