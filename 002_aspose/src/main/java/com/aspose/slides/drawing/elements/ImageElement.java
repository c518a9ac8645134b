package com.aspose.slides.drawing.elements;

import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * An image placed on a page: the encoded image data, drawn with its top-left corner at the
 * location and stretched to the size.
 */
public class ImageElement extends HtmlNode {
    private final Point2 location;
    private final Dimension2 size;
    private final byte[] data;

    public ImageElement(Point2 location, Dimension2 size, byte[] data) {
        this.location = location;
        this.size = size;
        this.data = data;
    }

    public Point2 getLocation() {
        return this.location;
    }

    public Dimension2 getSize() {
        return this.size;
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * True when the image is drawn flipped: a negative width or height.
     */
    public boolean isMirrored() {
        return this.size.getWidth() < 0 || this.size.getHeight() < 0;
    }

    /**
     * The encoding of the image data as a code of the image formats: 1 EMF, 2 WMF, 4 JPEG, 5 PNG,
     * 6 BMP, 7 GIF, 8 TIFF, read from the data's signature; 0 when the signature is none of these.
     */
    public int getFormatCode() {
        byte[] d = this.data;
        if (startsWith(d, 0, 0x89, 'P', 'N', 'G')) {
            return 5;
        }
        if (startsWith(d, 0, 0xFF, 0xD8)) {
            return 4;
        }
        if (startsWith(d, 0, 'G', 'I', 'F', '8')) {
            return 7;
        }
        if (startsWith(d, 0, 'B', 'M')) {
            return 6;
        }
        if (startsWith(d, 0, 'I', 'I', 0x2A, 0) || startsWith(d, 0, 'M', 'M', 0, 0x2A)) {
            return 8;
        }
        if (startsWith(d, 0, 1, 0, 0, 0) && startsWith(d, 40, ' ', 'E', 'M', 'F')) {
            return 1;
        }
        if (startsWith(d, 0, 0xD7, 0xCD, 0xC6, 0x9A) || startsWith(d, 0, 1, 0, 9, 0) || startsWith(d, 0, 2, 0, 9, 0)) {
            return 2;
        }
        return 0;
    }

    private static boolean startsWith(byte[] data, int offset, int... signature) {
        if (data == null || data.length < offset + signature.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if ((data[offset + i] & 0xFF) != signature[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void accept(Handler handler) {
        handler.visitImage(this);
    }
}
