/*
 * Draws a base image, or clears to a default fill when there is none, then draws a second image
 * clipped to a figure rebuilt for each rotation angle.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.FrameSize;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.ms.System.IndexMath;

final class RotatedBrush extends TransitionRenderer implements Drawable {
    private final ProjectedFigureBuilder builder;
    private ImageBase image;

    public RotatedBrush(FrameSize brush, int tileFlags) {
        super(brush.getBounds());

        // The larger side sets both offset coordinates, so a 200x100 brush gives offset (200,
        // 200).
        float dimension = IndexMath.max(brush.getWidth(), brush.getHeight());
        final FloatPoint offset = new FloatPoint(dimension, dimension);

        builder = new ProjectedFigureBuilder(tileFlags);
        // The first point is the brush center, half its size, e.g. (100, 50) for 200x100.
        builder.buildVertices(FloatPoint.divide(new FloatPoint(brush.getWidth(), brush.getHeight()), 2).copy(), offset.copy());
    }

    public final ImageBase getImage() {
        return image;
    }

    public final void setImage(ImageBase value) {
        image = value;
    }

    @Override
    public final void draw(float rotation, Graphics graphics) {
        // Rebuilt before setClip reads builder.renderer, so the clip follows this rotation.
        builder.buildFigure(rotation);
        if (getSourceImage() != null)
            graphics.drawImage(getSourceImage(), 0, 0);
        else
            graphics.clear(CaseOption.getDefault().copy());

        // Restrict drawing to the rotated figure, draw the image, then lift the restriction.
        graphics.setClip(builder.renderer, 0);
        graphics.drawImage(getImage(), 0, 0);
        graphics.resetClip();
    }
}
