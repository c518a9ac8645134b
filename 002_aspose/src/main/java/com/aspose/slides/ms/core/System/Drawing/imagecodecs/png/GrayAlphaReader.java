/*
 * Decodes the stream and copies its pixels into the bitmap as colors, over the width and height
 * both images share.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.PngStream;

import java.awt.image.BufferedImage;

/**
 * Reads greyscale-with-alpha PNG pixels into an ARGB bitmap.
 */
class GrayAlphaReader extends PixelReader {
    GrayAlphaReader(PngStream stream, BufferedImage bitmap) {
        super(stream, bitmap);
    }

    @Override
    public void read() {
        copyColors(decode());
    }
}
