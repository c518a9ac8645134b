/*
 * Wraps the first javax.imageio reader that the runtime lists for a format name, and forwards
 * every query and read to it. The codec-layer reader therefore answers with the JDK's own
 * decoding. The delegate is chosen once, in the constructor, and construction fails with
 * RasterNotSupportedException when the runtime lists none. setInput and reset go to both this
 * reader and the delegate, which keeps the base class's input state in step with what the delegate
 * decodes. The size, type, metadata and read calls go only to the delegate.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs;

import com.aspose.slides.ms.convert.RasterNotSupportedException;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;

/**
 * An image reader for one format that hands the decoding to the JDK's javax.imageio reader of
 * that format name; the format readers of the codec layer extend it.
 */
public class ImageIoReader extends ImageReader {
    private final ImageReader delegate;

    protected ImageIoReader(ImageReaderSpi originator, String formatName) {
        super(originator);
        // Only the first reader the registry returns is used, and it stays bound to this instance
        // for its whole life.
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName(formatName);
        if (!readers.hasNext()) {
            throw new RasterNotSupportedException("No javax.imageio reader for the '" + formatName + "' format.");
        }
        delegate = readers.next();
    }

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        // The base class is set first so that getInput and the seek-forward and ignore-metadata
        // flags of this reader describe the same input the delegate reads.
        super.setInput(input, seekForwardOnly, ignoreMetadata);
        delegate.setInput(input, seekForwardOnly, ignoreMetadata);
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        return delegate.getNumImages(allowSearch);
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        return delegate.getWidth(imageIndex);
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        return delegate.getHeight(imageIndex);
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        return delegate.getImageTypes(imageIndex);
    }

    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        return delegate.getStreamMetadata();
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        return delegate.getImageMetadata(imageIndex);
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        return delegate.read(imageIndex, param);
    }

    @Override
    public void reset() {
        // Both are reset so that neither keeps the previous input.
        super.reset();
        delegate.reset();
    }

    @Override
    public void dispose() {
        // Only the delegate is released; after this the reader cannot decode anything further.
        delegate.dispose();
    }
}
