package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pixels.Resolution;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * An image decoded by whichever javax.imageio reader recognizes the data, for formats that have
 * no codec of their own; it is kept in memory as a bitmap.
 */
public class RawImage extends ImageBase {
    /**
     * Decodes the stream from its current position; throws when no reader recognizes it.
     */
    public RawImage(SeekableStream stream) {
        BufferedImage image;
        try {
            image = ImageIO.read(stream.toInputStream());
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
        if (image == null) {
            throw new com.aspose.slides.exceptions.IOException("The data is not an image in a known format");
        }
        addFrame(new ImageFrame(image, null, ImageFormat.getMemoryBmp(), Resolution.defaultDpiX(),
                Resolution.defaultDpiY(), FrameDimension.page()), false);
    }

    private RawImage(ImageFrameCollection source) {
        for (ImageFrame frame : source) {
            addFrame(frame.copy(true), true);
        }
        getFrames().setActiveIndex(source.getActiveIndex());
    }

    @Override
    public Object deepClone() {
        return new RawImage(getFrames());
    }
}
