package com.aspose.slides.ms.core.drawing.pixeldecode;

import com.aspose.slides.ms.convert.drawing.imaging.RasterData;

/**
 * Fills a lock buffer with the pixels of a bitmap rectangle in the requested pixel format.
 */
public interface BitmapDataConverter {
    /**
     * Returns the buffer; with skipDataConversion the buffer is left zeroed (a lock for writing
     * only).
     */
    RasterData convert(boolean skipDataConversion);
}
