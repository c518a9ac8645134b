package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.ImageIoReader;

import javax.imageio.spi.ImageReaderSpi;

/**
 * Reads GIF images, one image per frame, through the JDK's javax.imageio GIF reader.
 */
public class GifImageReader extends ImageIoReader {
    public GifImageReader(ImageReaderSpi originator) {
        super(originator, "gif");
    }
}
