/*
 * Draws an arrowhead line cap at one end of a line, either as an open V of two strokes or as a
 * filled triangle that can be notched at the back. The width and height fields are kept in step
 * with the inherited heightRatio, which the setters and the size constructor set to height divided
 * by width. drawLineCap checks its arguments and hands off to drawArrowCap. drawArrowCap saves the
 * graphics state, moves the origin to (x1, y1), rotates by the angle from computeAngle, draws the
 * shape in that local frame scaled by the pen width and widthScale, and then restores the state.
 */
package com.aspose.slides.ms.convert.drawing.drawing2d;
import com.aspose.slides.internal.drawing2d.GraphicsState;

import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.Pen;
import com.aspose.slides.ms.convert.drawing.Point2;

public class AdjustableArrowCap extends CustomLineCap implements IDeepCloneable, IDisposable
{
    private boolean filled;
    private float height;
    private float middleInset;
    private float width;
    
    /**
     * Copies the shared cap state from any CustomLineCap, but copies width, height, fill and inset
     * only when the source is an AdjustableArrowCap; otherwise they keep Java defaults (0 and
     * false). Width is set before height, so the final ratio is sourceHeight / sourceWidth.
     */
    AdjustableArrowCap(final CustomLineCap baseCap) {
        super();
        copyTo(baseCap, this);
        if (baseCap instanceof AdjustableArrowCap) {
            final AdjustableArrowCap arrowCap = (AdjustableArrowCap)baseCap;
            this.setWidth(arrowCap.getWidth());
            this.setHeight(arrowCap.getHeight());
            this.setFilled(arrowCap.isFilled());
            this.setMiddleInset(arrowCap.getMiddleInset());
        }
    }
    
    public AdjustableArrowCap(final float width, final float height) {
        this(width, height, true);
    }
    
    /**
     * initDefaults must run before the assignments, because it zeroes width and height and would
     * wipe out the arguments if it ran after them.
     */
    public AdjustableArrowCap(final float width, final float height, final boolean isFilled) {
        super();
        this.initDefaults();
        this.width = width;
        this.height = height;
        this.filled = isFilled;
        this.updateHeightRatio();
    }
    
    /**
     * Float division does not throw: a width of 0 gives infinity, or NaN when height is also 0.
     */
    private void updateHeightRatio() {
        this.heightRatio = this.height / this.width;
    }
    
    public float getHeight() {
        return this.height;
    }
    
    /**
     * When the new value equals the current one, heightRatio is left as it is.
     */
    public void setHeight(final float value) {
        if (value != this.height) {
            this.height = value;
            this.updateHeightRatio();
        }
    }
    
    public boolean isFilled() {
        return this.filled;
    }
    
    public void setFilled(final boolean value) {
        this.filled = value;
    }
    
    public float getMiddleInset() {
        return this.middleInset;
    }
    
    public void setMiddleInset(final float value) {
        this.middleInset = value;
    }
    
    public float getWidth() {
        return this.width;
    }
    
    public void setWidth(final float value) {
        if (value != this.width) {
            this.width = value;
            this.updateHeightRatio();
        }
    }
    
    /**
     * Starts from the base reset() and then overrides the cap fields. The constructor replaces the
     * zero width and height straight afterwards.
     */
    void initDefaults() {
        this.reset();
        this.capType = 3;
        this.heightRatio = 1.0f;
        this.widthScale = 1.0f;
        this.filled = true;
        this.middleInset = 0.0f;
        this.width = 0.0f;
        this.height = 0.0f;
    }
    
    /**
     * Returns false for a null Graphics and throws UnsupportedOperation for any non-null one.
     */
    boolean checkNullTarget(final Graphics g) {
        if (g == null) {
            return false;
        }
        throw new UnsupportedOperation();
    }
    
    @Override
    public boolean drawLineCap(final Graphics g, final Pen pen, final float x1, final float y1, final float x2, final float y2) {
        // Returns false without drawing when either argument is null, and true once the arrow is
        // drawn.
        if (g == null || pen == null) {
            return false;
        }
        return this.drawArrowCap(g, pen, x1, y1, x2, y2);
    }
    
    private boolean drawArrowCap(final Graphics g, final Pen pen, final float x1, final float y1, final float x2, final float y2) {
        if (g == null) {
            return false;
        }
        final float penWidth = pen.getWidth();
        final AdjustableArrowCap cap = this;
        // Halved because the shape reaches arrowWidth to each side of the line axis. For example,
        // a width of 4 gives ±2.
        final float arrowWidth = cap.getWidth() / 2.0f;
        final float arrowHeight = cap.getHeight();
        final double angle = computeAngle(x1, y1, x2, y2);
        // The translate and rotate calls change g itself, so the state saved here is restored
        // before returning to keep the caller's transform unchanged.
        final GraphicsState state = g.save();
        g.translateTransform(x1, y1);
        g.rotateTransform((float)Math.toDegrees(angle));
        // Open arrow: two arms from the tip at (0,0). With width 4, height 3, pen width 2 and
        // widthScale 1, the scaled width is 2 and the arms end at (-4,-6) and (4,-6).
        if (!cap.filled) {
            final float scaledPenWidth = penWidth * this.getWidthScale();
            final Pen halfPen = new Pen(pen.getBrush(), scaledPenWidth);
            g.drawLine(halfPen, 0.0f, 0.0f, -arrowWidth * scaledPenWidth, -arrowHeight * scaledPenWidth);
            g.drawLine(halfPen, arrowWidth * scaledPenWidth, -arrowHeight * scaledPenWidth, 0.0f, 0.0f);
            if (halfPen.getWidth() > 1.0) {
                new Pen(pen.getBrush());
                // Fill the joint at the tip so thick outline strokes meet cleanly
                final float hyp = (float)Math.sqrt(arrowWidth * arrowWidth + arrowHeight * arrowHeight);
                // With arrowWidth 2, arrowHeight 3 and a pen 2 wide, hyp is about 3.606, ang is
                // 3.606·2/4 ≈ 1.80 and x3 is 3.606·2/6 ≈ 1.20. This gives a small triangle that
                // reaches 1.8 along +y beyond the tip.
                final float ang = hyp * halfPen.getWidth() / (2.0f * arrowWidth);
                final float x3 = hyp * halfPen.getWidth() / (2.0f * arrowHeight);
                final Point2[] triangle = { new Point2(0.0f, 0.0f), new Point2(x3, 0.0f), new Point2(0.0f, ang), new Point2(-x3, 0.0f), new Point2(0.0f, 0.0f) };
                g.fillPolygon(pen.getBrush(), triangle);
            }
        }
        else {
            // Filled arrows scale by at least 2, so a 1-unit pen with widthScale 1 still draws at
            // a factor of 2.
            final float sw = Math.max(penWidth * this.getWidthScale(), 2.0f);
            if (this.getMiddleInset() == 0.0f) {
                final Point2[] triangle2 = { new Point2(0.0f, 0.0f), new Point2(-arrowWidth * sw, -arrowHeight * sw), new Point2(arrowWidth * sw, -arrowHeight * sw), new Point2(0.0f, 0.0f) };
                g.fillPolygon(pen.getBrush(), triangle2);
            }
            else {
                // The back midpoint moves toward the tip by middleInset·sw. With height 3, sw 2
                // and inset 1 it sits at y = -6 + 2 = -4, which cuts a notch into the triangle.
                final Point2[] triangle3 = { new Point2(0.0f, 0.0f), new Point2(-arrowWidth * sw, -arrowHeight * sw), new Point2(0.0f, -arrowHeight * sw + sw * this.getMiddleInset()), new Point2(arrowWidth * sw, -arrowHeight * sw), new Point2(0.0f, 0.0f) };
                g.fillPolygon(pen.getBrush(), triangle3);
            }
        }
        g.restore(state);
        return true;
    }
    
    @Override
    public Object deepClone() {
        // middleInset is set by hand because the constructor has no parameter for it, and copyTo
        // brings over the state held by the base class.
        final AdjustableArrowCap temp = new AdjustableArrowCap(this.width, this.height, this.filled);
        copyTo(this, temp);
        temp.middleInset = this.middleInset;
        return temp;
    }
}
