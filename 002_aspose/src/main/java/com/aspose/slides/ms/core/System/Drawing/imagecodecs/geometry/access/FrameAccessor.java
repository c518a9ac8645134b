package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageSettings;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;

/**
 * Where the pixels of an image frame come from: hands regions of the frame to a pixel loader as
 * ARGB values, or to a raw data stage as bytes in the layout of given settings.
 */
public interface FrameAccessor {
    /**
     * True when the frame can give its pixels as raw data in its own layout.
     */
    boolean isCached();

    /**
     * The raw data layout the frame has natively.
     */
    ImageSettings createSettings();

    void readPixels(Rectangle2 rect, PixelLoader loader);

    void readRawData(Rectangle2 rect, ImageSettings rawDataSettings, ImageDataSource loader);
}
