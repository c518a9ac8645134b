package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.raster;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Size;

/**
 * Something with a raster extent: its width and height in pixels, and the bounds and size they
 * make.
 */
public interface RasterSource {
    int getWidth();

    int getHeight();

    Size getSize();

    Rectangle2 getBounds();
}
