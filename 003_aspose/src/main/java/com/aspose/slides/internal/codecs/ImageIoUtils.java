package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.io.SeekableStream;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.stream.ImageInputStream;

/**
 * Bridges between the runtime's streams, Java streams and javax.imageio streams, and copies
 * parts of AWT images.
 */
public final class ImageIoUtils {
    private ImageIoUtils() {
    }

    /**
     * Reads the stream from its current position.
     */
    public static InputStream toInputStream(SeekableStream stream) {
        return stream.toInputStream();
    }

    /**
     * Reads an image input stream from its current position; closing the result leaves the
     * image input stream open.
     */
    public static InputStream asInputStream(final ImageInputStream source) {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                return source.read();
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return source.read(b, off, len);
            }
        };
    }

    /**
     * A copy of the rectangle of the image, with its own pixels and the same color model.
     */
    public static BufferedImage crop(BufferedImage image, int x, int y, int width, int height) {
        BufferedImage part = image.getSubimage(x, y, width, height);
        WritableRaster raster = part.getRaster().createCompatibleWritableRaster(width, height);
        part.copyData(raster);
        return new BufferedImage(image.getColorModel(), raster, image.isAlphaPremultiplied(), null);
    }

    /**
     * The runtime's IOException for a failure of javax.imageio.
     */
    static com.aspose.slides.exceptions.IOException wrap(IOException e) {
        return new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
    }
}
