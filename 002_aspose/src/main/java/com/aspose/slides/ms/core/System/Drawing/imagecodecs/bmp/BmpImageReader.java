package com.aspose.slides.ms.core.System.Drawing.imagecodecs.bmp;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.ImageIoReader;

import javax.imageio.spi.ImageReaderSpi;

/**
 * Reads BMP images through the JDK's javax.imageio BMP reader.
 */
public class BmpImageReader extends ImageIoReader {
    public BmpImageReader(ImageReaderSpi originator) {
        super(originator, "bmp");
    }
}
