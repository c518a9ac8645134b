package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.PngStream;

import java.awt.image.BufferedImage;

/**
 * Reads RGB PNG pixels into the bitmap's color layout; 16-bit samples are reduced to 8 bits.
 */
class TruecolourReader extends PixelReader {
    TruecolourReader(PngStream stream, BufferedImage bitmap) {
        super(stream, bitmap);
    }

    @Override
    public void read() {
        copyColors(decode());
    }
}
