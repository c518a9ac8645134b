/*
 * Composites two images onto a Graphics target. The target is first cleared to transparent, then
 * the shape image and the path image are drawn at offsets derived from the transform size
 * multiplied by the draw scale. The shape is skipped when null, and when flipped it is placed at
 * the origin instead of at the offset. The transform is passed through copy() both when it is
 * stored and when it is read.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.CaseOption;

class ShapeDrawable implements Drawable {
    private com.aspose.slides.internal.imaging3.ImageBase shape;
    private com.aspose.slides.internal.imaging3.ImageBase path;
    private com.aspose.slides.internal.imaging3.IntSize transform = new com.aspose.slides.internal.imaging3.IntSize();

    public final com.aspose.slides.internal.imaging3.ImageBase getShape() {
        return this.shape;
    }

    public final void setShape(final com.aspose.slides.internal.imaging3.ImageBase value) {
        this.shape = value;
    }

    public final com.aspose.slides.internal.imaging3.ImageBase getPath() {
        return this.path;
    }

    public final void setPath(final com.aspose.slides.internal.imaging3.ImageBase value) {
        this.path = value;
    }

    public final com.aspose.slides.internal.imaging3.IntSize getTransform() {
        return this.transform.copy();
    }

    public final void setTransform(final com.aspose.slides.internal.imaging3.IntSize value) {
        this.transform = value.copy();
    }

    private boolean flipped;

    public final boolean isFlipped() {
        return this.flipped;
    }

    public final void setFlipped(final boolean value) {
        this.flipped = value;
    }

    @Override
    public final void draw(final float scale, final com.aspose.slides.internal.imaging3.Graphics graphics) {
        graphics.clear(CaseOption.getTransparent().copy());
        final com.aspose.slides.internal.imaging3.Point shapePath = new com.aspose.slides.internal.imaging3.Point(0, 0);
        // The offset is minus the scaled transform size, rounded: with scale 2 and a transform
        // width of 10, x is -20.
        shapePath.setX(-com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.round(scale * getTransform().getWidth()), 13));
        shapePath.setY(-com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.round(scale * getTransform().getHeight()), 13));

        if (getShape() != null) {
            // Flipping changes only where the shape goes; the path's position below does not
            // depend on it.
            if (isFlipped()) {
                graphics.drawImage(getShape(), 0, 0);
            } else {
                graphics.drawImage(getShape(), shapePath.getX(), shapePath.getY());
            }
        }

        // The path goes at the offset plus the unscaled transform size, so with the numbers above
        // it lands at x = -20 + 10 = -10, and at scale 1 it lands at the origin.
        graphics.drawImage(getPath(), shapePath.getX() + getTransform().getWidth(), shapePath.getY() + getTransform().getHeight());
    }
}
