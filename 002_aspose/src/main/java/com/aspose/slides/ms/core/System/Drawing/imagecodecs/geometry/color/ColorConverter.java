package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.color;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;

/**
 * A colour-space transform that converts rows of pixels from one pixel format to another, used
 * in place of the built-in pixel converters when one is supplied.
 */
public interface ColorConverter {
    /**
     * Converts rows of width pixels, starting at sourceOffset (and at sourceBitOffset within the
     * first row), from sourceFormat into destinationFormat at destinationOffset.
     */
    void convert(PixelFormat sourceFormat, byte[] source, int sourceOffset, int sourceBitOffset, int width, int rows,
                 PixelFormat destinationFormat, byte[] destination, int destinationOffset);
}
