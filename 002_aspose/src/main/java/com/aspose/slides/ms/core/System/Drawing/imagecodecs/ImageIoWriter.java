/*
 * Wraps the first javax.imageio writer that the runtime lists for a format name, and forwards
 * output, default and converted metadata, and writes to it. The delegate is chosen once, in the
 * constructor, which throws RasterNotSupportedException when the runtime lists none. Each image
 * given to write or writeToSequence first passes through prepare. When opaqueOnly is set, prepare
 * replaces an image that has alpha with an opaque copy. A sequence follows the delegate's order:
 * prepareWriteSequence, then writeToSequence for each image, then endWriteSequence.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs;

import com.aspose.slides.ms.convert.RasterNotSupportedException;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

/**
 * An image writer for one format that hands the encoding to the JDK's javax.imageio writer of
 * that format name; the format writers of the codec layer extend it. Formats without an alpha
 * channel have images with alpha drawn onto white before encoding.
 */
public class ImageIoWriter extends ImageWriter {
    private final ImageWriter delegate;
    /**
     * When true, images whose color model has alpha are flattened before they are encoded.
     */
    private final boolean opaqueOnly;

    protected ImageIoWriter(ImageWriterSpi originator, String formatName, boolean opaqueOnly) {
        super(originator);
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(formatName);
        if (!writers.hasNext()) {
            throw new RasterNotSupportedException("No javax.imageio writer for the '" + formatName + "' format.");
        }
        delegate = writers.next();
        this.opaqueOnly = opaqueOnly;
    }

    @Override
    public void setOutput(Object output) {
        // Output is set on both writers, so getOutput on this writer reports where the delegate
        // writes.
        super.setOutput(output);
        delegate.setOutput(output);
    }

    @Override
    public ImageWriteParam getDefaultWriteParam() {
        return delegate.getDefaultWriteParam();
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return delegate.getDefaultStreamMetadata(param);
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
        return delegate.getDefaultImageMetadata(imageType, param);
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return delegate.convertStreamMetadata(inData, param);
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
        return delegate.convertImageMetadata(inData, imageType, param);
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        // Stream metadata and the write param pass through unchanged; only the image is prepared.
        delegate.write(streamMetadata, prepare(image), param);
    }

    @Override
    public boolean canWriteSequence() {
        return delegate.canWriteSequence();
    }

    @Override
    public void prepareWriteSequence(IIOMetadata streamMetadata) throws IOException {
        delegate.prepareWriteSequence(streamMetadata);
    }

    @Override
    public void writeToSequence(IIOImage image, ImageWriteParam param) throws IOException {
        delegate.writeToSequence(prepare(image), param);
    }

    @Override
    public void endWriteSequence() throws IOException {
        delegate.endWriteSequence();
    }

    @Override
    public void reset() {
        super.reset();
        delegate.reset();
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    /**
     * For formats without alpha, an image with alpha becomes an RGB copy drawn over white; the
     * metadata, which describes the original layout, is then left out.
     */
    private IIOImage prepare(IIOImage image) {
        RenderedImage source = image.getRenderedImage();
        // The image is returned as it is when flattening is off, when the IIOImage holds a Raster
        // (getRenderedImage gives null then), or when its color model has no alpha.
        if (!opaqueOnly || source == null || !source.getColorModel().hasAlpha()) {
            return image;
        }
        // TYPE_INT_RGB stores no alpha, so the blended result is kept opaque. For example, pure
        // red at alpha 128 over white comes out as about (255, 127, 127).
        BufferedImage rgb = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        try {
            g.setColor(java.awt.Color.WHITE);
            // White is filled first because drawing with the default source-over composite blends
            // each source pixel into this background.
            g.fillRect(0, 0, rgb.getWidth(), rgb.getHeight());
            if (source instanceof BufferedImage) {
                g.drawImage((BufferedImage) source, 0, 0, null);
            } else {
                // The identity transform draws the image with no scaling or shift, as the
                // BufferedImage branch does.
                g.drawRenderedImage(source, new java.awt.geom.AffineTransform());
            }
        } finally {
            // Disposing in finally frees the graphics context even when drawing throws.
            g.dispose();
        }
        // Thumbnails are kept. With null metadata the delegate falls back to its defaults for the
        // RGB copy.
        return new IIOImage(rgb, image.getThumbnails(), null);
    }
}
