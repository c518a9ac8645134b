package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.RegionHandler;

/**
 * Runs a region handler over a rectangle of an image.
 */
public final class RegionRunner {
    private RegionRunner() {
    }

    /**
     * Hands the rectangle to the handler as one region; an empty rectangle has nothing to do.
     */
    public static void run(Rectangle2 rect, RegionHandler handler) {
        if (rect.getWidth() > 0 && rect.getHeight() > 0) {
            handler.handle(rect.copy());
        }
    }
}
