package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.raster;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * A locked pixel region of a surface: pixels written into it replace the surface's pixels when
 * it is committed; disposing it releases the lock.
 */
public interface PixelRegion extends IDisposable {
    /**
     * Stores the pixels of the rectangle; start and end tell which part of it holds image pixels.
     */
    void writePixels(int[] pixels, Rectangle2 rect, Point2 start, Point2 end);

    /**
     * Makes the written pixels the surface's pixels.
     */
    void commit();
}
