package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * Base of the fills whose look depends on where the shape sits (gradients and pictures): it keeps
 * the shape's outline, its transform and the rectangle the fill covers. An absolute fill (one that
 * does not rotate with the shape) covers the bounding box of the rotated frame and is drawn upright.
 */
abstract class EffectNode extends FillFormatCore {
    /**
     * True when the fill does not rotate with its shape.
     */
    protected final boolean absolute;
    /**
     * Transform from shape to device space, taken from the context.
     */
    protected ShapeSource transform;
    /**
     * The shape's outline, taken from the context.
     */
    protected PathData path;
    /**
     * The rectangle the fill covers; subclasses may shrink or move it.
     */
    protected RectangleF sourceRect;
    /**
     * The rectangle the fill is measured against (same as sourceRect at construction).
     */
    protected RectangleF bounds;
    private boolean effectsApplied;

    protected EffectNode(FillContext context) {
        this(context, false);
    }

    protected EffectNode(FillContext context, boolean absolute) {
        super(context);
        this.absolute = absolute;
        this.transform = context != null ? context.worldMatrix : null;
        this.path = context != null ? context.pathData : null;
        this.sourceRect = frameRect(context != null ? context.frame : null, absolute);
        this.bounds = this.sourceRect.copy();
    }

    public final boolean isAbsolute() {
        return this.absolute;
    }

    /**
     * Rectangle of the frame; for an absolute fill of a rotated frame, the bounding box of the
     * frame turned about its centre. A missing frame gives an empty rectangle.
     */
    private static RectangleF frameRect(ShapeFrame frame, boolean absolute) {
        if (frame == null) {
            return new RectangleF();
        }
        float x = frame.getX(), y = frame.getY(), w = frame.getWidth(), h = frame.getHeight();
        float rotation = frame.getRotation();
        if (!absolute || rotation % 360 == 0) {
            return new RectangleF(x, y, w, h);
        }
        double rad = Math.toRadians(rotation);
        float cos = (float) Math.abs(Math.cos(rad));
        float sin = (float) Math.abs(Math.sin(rad));
        float bw = w * cos + h * sin;
        float bh = w * sin + h * cos;
        float cx = x + w / 2f, cy = y + h / 2f;
        return new RectangleF(cx - bw / 2f, cy - bh / 2f, bw, bh);
    }

    /**
     * Makes the transform ready for drawing the fill, once: an absolute fill of a rotated frame
     * has the frame's rotation taken out (about the frame centre), so the fill stays upright.
     */
    public final void applyEffects() {
        if (this.effectsApplied) {
            return;
        }
        this.effectsApplied = true;
        ShapeFrame frame = this.context != null ? this.context.frame : null;
        if (!this.absolute || frame == null || this.transform == null || frame.getRotation() % 360 == 0) {
            return;
        }
        ShapeSource upright = this.transform.copy();
        upright.rotateAt(-frame.getRotation(), new PointF(frame.getCenterX(), frame.getCenterY()), 0);
        this.transform = upright;
    }
}
