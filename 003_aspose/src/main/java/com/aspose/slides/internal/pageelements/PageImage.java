package com.aspose.slides.internal.pageelements;

import com.aspose.slides.internal.imaging.Brush;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * An image drawn on a page (an image XObject shown by Do): the image, the rectangle it fills on
 * the page in points from the top left corner before its rotation and flips, and its place in the
 * page's drawing order.
 */
public class PageImage {
    private final Brush source;
    private final Frame frame;
    private final int zOrder;
    private final float rotation;
    private final boolean flipHorizontal;
    private final boolean flipVertical;

    public PageImage(Brush source, RectangleF rectangle, int zOrder, float rotation, boolean flipHorizontal,
                     boolean flipVertical) {
        this.source = source;
        this.frame = new Frame(rectangle);
        this.zOrder = zOrder;
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    public final Brush getSource() {
        return source;
    }

    public final Frame getFrame() {
        return frame;
    }

    /**
     * The image to show in this one's place; always null, as the layout reads no alternate
     * images (an image XObject's Alternates) and the picture writer's test of it has an empty
     * body, so no value would change a slide.
     */
    public final Brush getFallback() {
        return null;
    }

    public final int getZOrder() {
        return zOrder;
    }

    /**
     * Rotation in degrees, clockwise.
     */
    public final float getRotation() {
        return rotation;
    }

    public final boolean isFlipHorizontal() {
        return flipHorizontal;
    }

    public final boolean isFlipVertical() {
        return flipVertical;
    }

    /**
     * The rectangle an image fills.
     */
    public static class Frame {
        private RectangleF rectangle;

        public Frame(RectangleF rectangle) {
            this.rectangle = rectangle.copy();
        }

        public final RectangleF getRectangle() {
            return rectangle.copy();
        }

        public final void setRectangle(RectangleF value) {
            rectangle = value.copy();
        }
    }
}
