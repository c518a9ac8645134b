package com.aspose.slides.internal.metadata;

import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;

import org.w3c.dom.Node;

/**
 * What a decoder read about a PNG frame besides its pixels: the header chunk.
 */
public class ImageMetadata {
    private static final String PNG_FORMAT = "javax_imageio_png_1.0";

    private final PngHeader header;

    public ImageMetadata(PngHeader header) {
        this.header = header;
    }

    /**
     * The metadata of a frame read by the PNG reader of javax.imageio, or null when the reader's
     * metadata has no PNG header.
     */
    public static ImageMetadata fromPng(IIOMetadata metadata) {
        if (metadata == null || !PNG_FORMAT.equals(metadata.getNativeMetadataFormatName())) {
            return null;
        }
        Node root = metadata.getAsTree(PNG_FORMAT);
        for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
            if ("IHDR".equals(child.getNodeName())) {
                IIOMetadataNode ihdr = (IIOMetadataNode) child;
                int bitDepth = Integer.parseInt(ihdr.getAttribute("bitDepth"));
                return new ImageMetadata(new PngHeader(bitDepth));
            }
        }
        return null;
    }

    public PngHeader getHeader() {
        return header;
    }
}
