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

    @Override
    public void accept(Handler handler) {
        handler.visitImage(this);
    }
}
