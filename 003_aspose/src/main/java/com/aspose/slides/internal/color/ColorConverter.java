package com.aspose.slides.internal.color;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Turns a color of the presentation model into the color that the brushes of the drawing layer
 * take. Both sides use CaseOption, so the conversion is a copy of the same ARGB value.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    public static CaseOption toNativeColor(CaseOption color) {
        return color.toNative();
    }
}
