package com.aspose.slides.internal.dom;

/**
 * Process-wide size given to an SVG drawing that declares no width or height. -1 (the default)
 * means taking it from the drawing's view box.
 */
public final class DefaultSize {
    public static float DEFAULT_WIDTH = -1;
    public static float DEFAULT_HEIGHT = -1;

    private DefaultSize() {
    }
}
