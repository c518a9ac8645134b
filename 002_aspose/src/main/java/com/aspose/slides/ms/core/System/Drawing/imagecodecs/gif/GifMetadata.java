package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.gif.extensions.AdobeSegment;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifHeader;

import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

/**
 * Image metadata of a GIF frame for the GIF writer: the GIF stream the frame came from and the
 * frame's image block. It offers no javax.imageio tree format, so it is read-only.
 */
public class GifMetadata extends IIOMetadata {
    private GifStream stream;
    private AdobeSegment segment;

    /**
     * Initializes metadata over an empty GIF stream, with no header and no image block.
     */
    public GifMetadata() {
        this(new GifStream());
    }

    /**
     * Initializes metadata over a GIF stream; the frame is the stream's first image block.
     *
     * @param stream The GIF stream.
     */
    public GifMetadata(GifStream stream) {
        if (stream == null)
            throw new ArgumentNullException("stream");
        setStream(stream);
    }

    private void setStream(GifStream value) {
        stream = value;
        segment = null;
        for (GifBlock block : value.getBlocks()) {
            if (block instanceof AdobeSegment) {
                segment = (AdobeSegment) block;
                break;
            }
        }
    }

    /**
     * Gets the GIF stream.
     *
     * @return The stream.
     */
    public GifStream getStream() {
        return stream;
    }

    /**
     * Gets the header of the stream, or null when it has none.
     *
     * @return The header.
     */
    public GifHeader getHeader() {
        return stream.getHeader();
    }

    /**
     * Gets the frame's image block, or null when the stream has none.
     *
     * @return The image block.
     */
    public AdobeSegment getSegment() {
        return segment;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    /**
     * No tree format is offered, so every format name is rejected.
     */
    @Override
    public Node getAsTree(String formatName) {
        throw new IllegalArgumentException("Unsupported metadata format: " + formatName);
    }

    @Override
    public void mergeTree(String formatName, Node root) {
        throw new IllegalStateException("The metadata is read-only.");
    }

    /**
     * Drops the stream and the frame, leaving an empty GIF stream.
     */
    @Override
    public void reset() {
        setStream(new GifStream());
    }
}
