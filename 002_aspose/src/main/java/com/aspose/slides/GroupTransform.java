/*
 * Keeps a shape's outer bounds together with an inner child coordinate space and maps inner points
 * and frames into the outer bounds. setBounds and setBounds2 each refresh the cached scale through
 * updateScale, so the order in which the two spaces are set does not matter. buildTransformMatrix
 * rebuilds the mapping on every call, and transformPoint and transformFrame both use it. reset
 * clears both spaces.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * Shape bounds (x, y, width, height) with an additional inner coordinate space (offset x, offset y, width, height).
 */
final class GroupTransform extends ShapeBounds2 {

    /**
     * The inner-space origin and size in the fields below change only through setBounds2 and
     * applyBounds.
     */
    private double offsetX;

    private double offsetY;

    private double width2;

    private double height2;

    /**
     * Outer size divided by inner size; it stays 1 when the two sizes are within 0.001 or either
     * size is 0.
     */
    private double scaleX = 1;

    private double scaleY = 1;

    /**
     * Centre of the inner space, cached by setBounds2.
     */
    private double centerX2;

    private double centerY2;

    public double getOffsetX() {
        return offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public double getWidth3() {
        return width2;
    }

    public double getHeight2() {
        return height2;
    }

    /**
     * Returns the inner space, not the outer bounds, narrowed to float.
     */
    public Bounds getBounds() {
        return new Bounds((float) offsetX, (float) offsetY, (float) width2, (float) height2);
    }

    /**
     * Sets the inner space only, despite the name.
     */
    public void applyBounds(Bounds value) {
        setBounds2(value.getX(), value.getY(), value.getWidth(), value.getHeight());
    }

    public double getScaleX() {
        return scaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    public double getCenterX2() {
        return centerX2;
    }

    public double getCenterY3() {
        return centerY2;
    }

    /**
     * Overridden so that the cached scale follows changes to the outer size.
     */
    @Override
    public void setBounds(double x, double y, double width, double height) {
        super.setBounds(x, y, width, height);
        updateScale();
    }

    /**
     * Builds the matrix that maps points of the inner coordinate space into the shape bounds.
     *
     * @return the transform matrix.
     */
    private AffineMatrix buildTransformMatrix() {
        // calculate scale for bounds
        float scaleX = (float) ((MathHelper.abs(getWidth() - getWidth3()) < 0.001) ? 1 : getWidth() / getWidth3());
        // For example, an outer width of 200 over an inner width of 100 gives scaleX 2, and widths
        // 100 and 100.0005 give 1.
        float scaleY = (float) ((MathHelper.abs(getHeight() - getHeight2()) < 0.001) ? 1 : getHeight() / getHeight2());

        // offset, rotate and flip are performed around center of the shape
        double shapeCenterX = getOffsetX() + getWidth3() / 2.0;
        double shapeCenterY = getOffsetY() + getHeight2() / 2.0;
        double boundsCenterX = getX() + getWidth() / 2.0;
        double boundsCenterY = getY() + getHeight() / 2.0;

        AffineMatrix transformMatrix = new AffineMatrix();
        // Moving the inner centre to the origin first makes scale, flips and rotation act around
        // it. Example: inner space 0,0,100,100 and bounds 10,20,200,200 send point (100,50) to
        // (50,0), then to (100,0), then to (210,120).
        transformMatrix.translate((float) (-shapeCenterX), (float) (-shapeCenterY), 1);
        transformMatrix.scale(scaleX, scaleY, 1);
        // Only a flip value of exactly 1 mirrors the axis.
        if (getFlipH() == 1) {
            transformMatrix.scale(-1.0F, 1.0F, 1);
        }
        if (getFlipV() == 1) {
            transformMatrix.scale(1.0F, -1.0F, 1);
        }
        transformMatrix.rotate(getRotation(), 1);
        transformMatrix.translate((float) boundsCenterX, (float) boundsCenterY, 1);

        return transformMatrix;
    }

    /**
     * The frame centre goes through the full matrix, but width and height are multiplied only by
     * the scale factors. The frame keeps its own flips, and its rotation gains the group rotation
     * through normalizeAngle.
     */
    public ShapeFrame transformFrame(ShapeFrame frame) {
        Point2 center = transformPoint(buildTransformMatrix(), 
                new Point2(frame.getCenterX(), frame.getCenterY())
        ).copy();

        float scaleX = (float) ((MathHelper.abs(getWidth() - getWidth3()) < 0.001) ? 1 : getWidth() / getWidth3());
        float scaleY = (float) ((MathHelper.abs(getHeight() - getHeight2()) < 0.001) ? 1 : getHeight() / getHeight2());

        float width = frame.getWidth() * scaleX;
        float height = frame.getHeight() * scaleY;

        return new ShapeFrame(
                center.getX() - width / 2, center.getY() - height / 2,
                width, height,
                frame.getFlipH(), frame.getFlipV(), ShapeFrame.normalizeAngle(frame.getRotation() + getRotation()));
    }

    /**
     * The point mapped by the matrix; the given point is not changed.
     */
    private static Point2 transformPoint(AffineMatrix matrix, Point2 point) {
        // The copy is placed in the array because transformPoints writes its results back into
        // that array.
        Point2[] points = new Point2[] { point.copy() };
        matrix.transformPoints(points);
        return points[0];
    }

    Point2 transformPoint(Point2 point) {
        return transformPoint(buildTransformMatrix(), point.copy()).copy();
    }

    public void setBounds2(double offsetX, double offsetY, double width, double height) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width2 = width;
        this.height2 = height;
        centerX2 = this.offsetX + this.width2 / 2;
        centerY2 = this.offsetY + this.height2 / 2;
        updateScale();
    }

    public void updateScale() {
        // Example: width 200 over width2 100 gives 2, and width2 0 gives 1 rather than dividing by
        // zero.
        scaleX = !(MathHelper.abs(getWidth() - width2) < 0.001) && width2 != 0 && getWidth() != 0 ? getWidth() / width2 : 1;
        scaleY = !(MathHelper.abs(getHeight() - this.height2) < 0.001) && this.height2 != 0 && getHeight() != 0 ? getHeight() / this.height2 : 1;
    }

    @Override
    public void reset() {
        super.reset();
        // Zeroing the inner space also resets both scales to 1 through updateScale.
        setBounds2(0, 0, 0, 0);
    }
}
