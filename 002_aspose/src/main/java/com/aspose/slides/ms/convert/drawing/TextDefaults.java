package com.aspose.slides.ms.convert.drawing;

/**
 * Defaults for drawn text when the caller's brush gives none.
 */
public final class TextDefaults {
    private TextDefaults() {
    }

    /**
     * The color text is painted in by default: opaque black, a new value each call.
     */
    public static ColorValue getDefaultSpacing() {
        return ColorValue.fromArgb(255, 0, 0, 0);
    }
}
