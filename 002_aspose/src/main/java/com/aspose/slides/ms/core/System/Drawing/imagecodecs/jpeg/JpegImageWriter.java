package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.ImageIoWriter;

import javax.imageio.spi.ImageWriterSpi;

/**
 * Writes JPEG images through the JDK's javax.imageio JPEG writer; images with alpha are written opaque.
 */
public class JpegImageWriter extends ImageIoWriter {
    public JpegImageWriter(ImageWriterSpi originator) {
        super(originator, "jpeg", true);
    }
}
