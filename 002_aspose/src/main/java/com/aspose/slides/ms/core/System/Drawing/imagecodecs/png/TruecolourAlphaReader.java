/*
 * Decodes the stream and copies its RGB and alpha into the bitmap as colors, over the width and
 * height both images share.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.PngStream;

import java.awt.image.BufferedImage;

/**
 * Reads RGB-with-alpha PNG pixels into an ARGB bitmap.
 */
class TruecolourAlphaReader extends PixelReader {
    TruecolourAlphaReader(PngStream stream, BufferedImage bitmap) {
        super(stream, bitmap);
    }

    @Override
    public void read() {
        copyColors(decode());
    }
}
