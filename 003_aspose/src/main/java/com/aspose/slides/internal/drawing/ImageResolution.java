package com.aspose.slides.internal.drawing;

/**
 * The resolution of an image, in dots per inch along each axis.
 */
public final class ImageResolution {
    private final float horizontalDpi;
    private final float verticalDpi;

    public ImageResolution(float horizontalDpi, float verticalDpi) {
        this.horizontalDpi = horizontalDpi;
        this.verticalDpi = verticalDpi;
    }

    /**
     * Dots per inch along the x axis.
     */
    public float getHorizontalDpi() {
        return horizontalDpi;
    }

    /**
     * Dots per inch along the y axis.
     */
    public float getVerticalDpi() {
        return verticalDpi;
    }
}
