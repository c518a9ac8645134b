package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.ImageIoWriter;

import javax.imageio.spi.ImageWriterSpi;

/**
 * Writes PNG images through the JDK's javax.imageio PNG writer.
 */
public class PngImageWriter extends ImageIoWriter {
    public PngImageWriter(ImageWriterSpi originator) {
        super(originator, "png", false);
    }
}
