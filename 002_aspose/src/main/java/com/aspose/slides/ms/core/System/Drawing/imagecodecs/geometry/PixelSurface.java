package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.raster.PixelRegion;

/**
 * An image whose pixels can be streamed out region by region and replaced through a locked
 * region of a new size.
 */
public interface PixelSurface {
    int getWidth();

    int getHeight();

    /**
     * The whole image, at the origin.
     */
    Rectangle2 getBounds();

    /**
     * Hands the pixels of the rectangle to the loader, in one or more regions.
     */
    void transform(Rectangle2 rect, PixelLoader loader);

    /**
     * Opens a region of the new size whose pixels replace the image's once it is committed.
     */
    PixelRegion lockRegion(int width, int height);
}
