package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.ImageIoReader;

import javax.imageio.spi.ImageReaderSpi;

/**
 * Reads JPEG images through the JDK's javax.imageio JPEG reader.
 */
public class JpegImageReader extends ImageIoReader {
    public JpegImageReader(ImageReaderSpi originator) {
        super(originator, "jpeg");
    }
}
