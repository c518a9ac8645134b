package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Does one step of work on a region of an image; RegionRunner calls it for the regions of a
 * rectangle.
 */
public interface RegionHandler {
    void handle(Rectangle2 region);
}
