package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * How a fill overlay is blended with the content below it. The codes are the ones the file
 * reader and writer use (darken 0, lighten 1, mult 2, over 3, screen 4) and the overlay renderer
 * switches on.
 */
public final class FillBlendMode extends EnumBase {
    private FillBlendMode() {
    }

    /**
     * Keeps the darker of the two colors in each channel.
     */
    public static final int Darken = 0;

    /**
     * Keeps the lighter of the two colors in each channel.
     */
    public static final int Lighten = 1;

    /**
     * Multiplies the two colors.
     */
    public static final int Multiply = 2;

    /**
     * Overlays the fill on the content.
     */
    public static final int Overlay = 3;

    /**
     * Screens the two colors.
     */
    public static final int Screen = 4;

    static {
        register(new PlainEnumInfo(FillBlendMode.class, Integer.class) {
            {
                addConstant("Darken", Darken);
                addConstant("Lighten", Lighten);
                addConstant("Multiply", Multiply);
                addConstant("Overlay", Overlay);
                addConstant("Screen", Screen);
            }
        });
    }
}
