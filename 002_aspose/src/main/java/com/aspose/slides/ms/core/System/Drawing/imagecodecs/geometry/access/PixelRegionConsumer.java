package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Receives the ARGB pixels of a region, one int per pixel, row after row; start and end are the
 * region's top-left and bottom-right corners.
 */
public interface PixelRegionConsumer {
    void consume(Rectangle2 region, int[] pixels, Point2 start, Point2 end);
}
