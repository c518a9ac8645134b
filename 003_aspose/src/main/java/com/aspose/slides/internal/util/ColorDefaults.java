package com.aspose.slides.internal.util;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Colors the drawing layer falls back to when a format names no color of its own.
 */
public class ColorDefaults {
    protected ColorDefaults() {
    }

    /**
     * The automatic color: black, the color automatic lines and text are drawn in. A new copy
     * each call.
     */
    public static CaseOption getAutoColor() {
        return CaseOption.getBlack().copy();
    }
}
