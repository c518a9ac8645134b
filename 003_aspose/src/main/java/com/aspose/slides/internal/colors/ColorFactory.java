package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Makes colors from channel values read as bytes: each value is taken as an unsigned byte (its
 * low 8 bits), so a channel read back from a color as a signed byte gives the same channel.
 */
public final class ColorFactory {
    private ColorFactory() {
    }

    public static CaseOption fromArgb(int alpha, int red, int green, int blue) {
        return CaseOption.fromArgb(alpha & 0xFF, red & 0xFF, green & 0xFF, blue & 0xFF);
    }
}
