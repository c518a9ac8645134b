package com.aspose.slides.internal.geometry;

/**
 * A texture that the 3-D shaders sample: a color for each (u, v) in 0..1, with hooks called
 * when a render pass starts and ends.
 */
public interface Dimensions {
    /**
     * Writes the color at (x, y) into result[0], as red, green, blue and alpha in 0..1.
     */
    void getPixel(float x, float y, Vector4[] result);

    void beginRender();

    void endRender();

    /**
     * Tells the texture the approximate size at which it is drawn, so it can pick a level of
     * detail.
     */
    void updateCurrentLevel(float approximateSize);
}
