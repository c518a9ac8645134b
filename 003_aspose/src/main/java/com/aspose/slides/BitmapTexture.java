/*
 * Serves a bitmap to the 3-D shaders as a texture. beginRender copies every pixel once into a
 * row-major array of Vector4 colours scaled to 0..1, and getPixel returns the stored pixel nearest
 * to (u, v). getPixel calls beginRender itself when no pass has started, so no call order is
 * required. endRender leaves the array in place, so later passes reuse the first copy.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.Dimensions;
import com.aspose.slides.internal.geometry.Vector4;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * A bitmap as a texture for the 3-D shaders: (u, v) in 0..1 picks the nearest pixel, clamped at
 * the edges. The pixels are read once when a render pass starts.
 */
class BitmapTexture implements Dimensions {
    private final Bitmap bitmap;
    private Vector4[] colors;
    private int width;
    private int height;

    public BitmapTexture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final void getPixel(float x, float y, Vector4[] result) {
        if (colors == null) {
            beginRender();
        }
        // A null or zero-size bitmap leaves an empty array, and every lookup then yields a new
        // default Vector4.
        if (colors.length == 0) {
            new Vector4().copyTo(result[0]);
            return;
        }
        // With width 10, x 0.55 gives 5, and x 1.0 gives 10, which is clamped to 9.
        int px = Math.min(width - 1, Math.max(0, (int) (x * width)));
        int py = Math.min(height - 1, Math.max(0, (int) (y * height)));
        colors[py * width + px].copyTo(result[0]);
    }

    @Override
    public final void beginRender() {
        if (colors != null) {
            return;
        }
        // A null bitmap gives zero size, so the loops below never read it.
        width = bitmap == null ? 0 : bitmap.getWidth();
        height = bitmap == null ? 0 : bitmap.getHeight();
        colors = new Vector4[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                CaseOption c = bitmap.getPixel(x, y);
                // The channels are masked to 0..255 and divided by 255, so 255 becomes 1.0.
                colors[y * width + x] = new Vector4(
                        (c.getRed() & 0xFF) / 255.0f,
                        (c.getGreen() & 0xFF) / 255.0f,
                        (c.getBlue() & 0xFF) / 255.0f,
                        (c.getAlpha() & 0xFF) / 255.0f);
            }
        }
    }

    @Override
    public final void endRender() {
    }

    @Override
    public final void updateCurrentLevel(float approximateSize) {
    }
}
