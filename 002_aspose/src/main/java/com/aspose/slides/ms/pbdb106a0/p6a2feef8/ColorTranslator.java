package com.aspose.slides.ms.pbdb106a0.p6a2feef8;

import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * The runtime's ColorTranslator: writes a color the way HTML and CSS take it.
 */
public final class ColorTranslator {

    private ColorTranslator() {
    }

    /**
     * ColorTranslator.ToHtml: "" for the empty color, the name of a named color (LightGray is
     * written "LightGrey"), otherwise "#RRGGBB" in upper-case hex; the alpha is dropped.
     */
    public static String toHtml(ColorValue c) {
        if (c.isEmpty()) {
            return "";
        }
        if (c.isNamedColor()) {
            return "LightGray".equals(c.getName()) ? "LightGrey" : c.getName();
        }
        return String.format("#%02X%02X%02X", c.getR(), c.getG(), c.getB());
    }
}
