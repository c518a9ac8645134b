package com.aspose.slides.ms.convert.drawing.drawing2d;

import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.Graphics;

/**
 * Saves the state of a graphics and sets a transform for a piece of drawing; restore brings the
 * saved state back.
 */
public final class RenderScope {
    private final GraphicsState state;

    /**
     * With combine the transform is applied before the graphics' current transform; otherwise it
     * replaces it.
     */
    public RenderScope(Graphics graphics, AffineMatrix transform, boolean combine) {
        state = graphics.save();
        if (combine) {
            Matrix current = graphics.getTransform();
            current.multiply(Matrix.fromAffineTransform(transform.toAffineTransform()));
            graphics.setTransform(current);
        } else {
            graphics.setTransform(transform);
        }
    }

    public void restore(Graphics graphics) {
        graphics.restore(state);
    }
}
