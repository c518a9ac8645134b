package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.ImageIoReader;

import javax.imageio.spi.ImageReaderSpi;

/**
 * Reads TIFF images, one image per page, through the JDK's javax.imageio TIFF reader.
 */
public class TiffImageReader extends ImageIoReader {
    public TiffImageReader(ImageReaderSpi originator) {
        super(originator, "tiff");
    }
}
