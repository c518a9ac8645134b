/*
 * Replaces palette-indexed pixel values with final colors before passing them on to the wrapped
 * PixelLoader, and remembers each conversion by its source value so repeated values skip the
 * palette lookup. The palette is taken once, in the constructor, from the inherited palette
 * source. Pixels equal to the transparent key are left unchanged while transparency is enabled.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.dithering;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;

public class CachedCodeDecoder extends Ditherer {
    private final PixelLoader pixelLoader;
    private final int[] palette;
    // Maps source pixel values to the colors already computed for them.
    private final Dictionary<Integer, Integer> colorCache = new Dictionary<Integer, Integer>();

    public CachedCodeDecoder(int width, int height, Rectangle2 rectangle, int bitsPerPixel, PixelLoader pixelLoader, boolean hasTransparency, int transparentColor, int colorCount) {
        // The base class gets its own copy of the rectangle, so later changes to the caller's
        // rectangle do not reach it.
        super(width, height, bitsPerPixel, rectangle.copy(), pixelLoader, hasTransparency, transparentColor, colorCount, null);
        this.pixelLoader = pixelLoader;
        palette = paletteSource.getColors();
    }

    @Override
    public void loadPixels(Rectangle2 rectangle, int[] pixels, Point2 point, Point2 point2) {
        // Only the first width * height entries of pixels are converted, so the array must hold at
        // least that many; anything past them is passed on unchanged.
        int pixelCount = rectangle.getWidth() * rectangle.getHeight();
        for (int i = 0; i < pixelCount; i++) {
            int pixel = pixels[i];
            if (!transparencyEnabled || pixel != transparentKey) {
                if (colorCache.containsKey(pixel)) {
                    pixels[i] = colorCache.get_Item(pixel);
                } else {
                    // The cache key is the value read before this line overwrites the slot, so the
                    // same input value always reuses this result.
                    int color = mapTransparent(palette[rowReader.mapColor(pixels[i])]);
                    pixels[i] = color;
                    colorCache.set_Item(pixel, color);
                }
            }
        }
        // The loader receives copies of the rectangle and points, while the pixel array itself is
        // converted in place.
        pixelLoader.loadPixels(rectangle.copy(), pixels, point.copy(), point2.copy());
    }
}
