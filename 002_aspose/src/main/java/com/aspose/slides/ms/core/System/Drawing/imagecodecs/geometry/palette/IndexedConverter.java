package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;

/**
 * Maps the palette indices of one indexed pixel format onto those of another, for converting
 * indexed images without going through colors.
 */
public interface IndexedConverter {
    /**
     * Fills indexMap, whose length is the number of source indices, with the destination index
     * for each source index.
     */
    void convertIndexes(byte[] indexMap, PixelFormat sourceFormat, PixelFormat destinationFormat);
}
