package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * A stage of an image pipeline that takes the raw bytes of a rectangular region, in the pixel
 * layout agreed with the stage before it, and processes or passes them on.
 */
public interface ImageDataSource {
    /**
     * Takes the bytes of the region. offsetInRegion and validSize tell which part of the region
     * holds image pixels.
     */
    void readRegion(Rectangle2 region, byte[] regionData, Point2 offsetInRegion, Point2 validSize);

    /**
     * Like readRegion, with the fill to use where the region has no image pixels.
     */
    void readRegionWithFill(Rectangle2 region, byte[] regionData, Point2 offsetInRegion, Point2 validSize,
                            BackgroundFill fill);
}
