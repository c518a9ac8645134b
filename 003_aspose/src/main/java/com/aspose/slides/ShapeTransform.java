/*
 * Holds flip flags, edge values, a rotation, and position, size and bounds objects for a shape,
 * each with plain accessors. The constructor fills only position, size and bounds from a
 * rectangle's stored edges, so the flips, edges and rotation stay false or zero until they are
 * set.
 */
package com.aspose.slides;

class ShapeTransform {
    public boolean getFlipHorizontal() {
        return flipHorizontal;
    }

    public void setFlipHorizontal(boolean value) {
        this.flipHorizontal = value;
    }

    public boolean getFlipVertical() {
        return flipVertical;
    }

    public void setFlipVertical(boolean value) {
        this.flipVertical = value;
    }

    public double getLeft() {
        return left;
    }

    public void setLeft(double value) {
        this.left = value;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double value) {
        this.top = value;
    }

    public double getRight() {
        return right;
    }

    public void setRight(double value) {
        this.right = value;
    }

    public double getBottom() {
        return bottom;
    }

    public void setBottom(double value) {
        this.bottom = value;
    }

    public double getRotation() {
        return rotation;
    }

    public void setRotation(double value) {
        this.rotation = value;
    }

    private boolean flipHorizontal;
    private boolean flipVertical;
    private double left, top, right, bottom;
    private double rotation;

    private PointD2 position = new PointD2();

    public PointD2 getPosition() {
        return position;
    }

    private PointD2 size = new PointD2();

    public PointD2 getSize() {
        return size;
    }

    private Rectangle2 bounds = new Rectangle2();

    public Rectangle2 getBounds() {
        return bounds;
    }

    /**
     * Size takes the rectangle's stored right and bottom values as they are, not as differences
     * from left and top: stored edges 10, 20, 110, 70 give position (10, 20) and size (110, 70).
     * Bounds is built from duplicate() results rather than from the position and size objects
     * themselves.
     */
    public ShapeTransform(Rectangle2 rect) {
        position = new PointD2(rect.getStoredLeft(), rect.getStoredTop());
        size = new PointD2(rect.getStoredRight(), rect.getStoredBottom());
        bounds = new Rectangle2(position.duplicate(), size.duplicate());
    }
}
