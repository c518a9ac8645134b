package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Takes the pixels of a rectangular region as packed 32-bit ARGB values, one per pixel, row after
 * row.
 */
public interface PixelLoader {
    /**
     * Takes the pixels of the region. start and end tell which part of the region holds image
     * pixels.
     */
    void loadPixels(Rectangle2 region, int[] pixels, Point2 start, Point2 end);
}
