package com.aspose.slides.drawing.colors;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * Turns a color of the runtime's drawing values into the color that the brushes of the page
 * model take. The empty color stays empty; any other color keeps its ARGB value.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    public static CaseOption convert(ColorValue color) {
        if (color.isEmpty()) {
            return CaseOption.getEmpty().copy();
        }
        return CaseOption.fromArgb(color.toArgb());
    }
}
