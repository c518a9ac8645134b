package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.ImageIoWriter;

import javax.imageio.spi.ImageWriterSpi;

/**
 * Writes TIFF images, several pages as a sequence, through the JDK's javax.imageio TIFF writer.
 */
public class TiffImageWriter extends ImageIoWriter {
    public TiffImageWriter(ImageWriterSpi originator) {
        super(originator, "tiff", false);
    }
}
