package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.PngStream;

import java.awt.image.BufferedImage;

/**
 * Reads greyscale PNG pixels: gray levels are copied as they are, or as colors into a bitmap with alpha when the image has a transparent gray.
 */
class GrayscaleReader extends PixelReader {
    GrayscaleReader(PngStream stream, BufferedImage bitmap) {
        super(stream, bitmap);
    }

    @Override
    public void read() {
        BufferedImage source = decode();
        if (bitmap.getColorModel().hasAlpha()) {
            copyColors(source);
        } else {
            copySamples(source);
        }
    }
}
