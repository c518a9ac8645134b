package com.aspose.slides.ms.core.System.Drawing.imagecodecs.bmp;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.ImageIoWriter;

import javax.imageio.spi.ImageWriterSpi;

/**
 * Writes BMP images through the JDK's javax.imageio BMP writer; images with alpha are written opaque.
 */
public class BmpImageWriter extends ImageIoWriter {
    public BmpImageWriter(ImageWriterSpi originator) {
        super(originator, "bmp", true);
    }
}
