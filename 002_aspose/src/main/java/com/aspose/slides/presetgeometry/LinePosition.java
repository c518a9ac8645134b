package com.aspose.slides.presetgeometry;

/**
 * A position (x, y), such as the top-left corner of a shape or the origin of a line. Instances do
 * not change after construction, so copy returns an equal, separate instance.
 */
public final class LinePosition {
    private final double x;
    private final double y;

    public LinePosition(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public LinePosition copy() {
        return new LinePosition(this.x, this.y);
    }
}
