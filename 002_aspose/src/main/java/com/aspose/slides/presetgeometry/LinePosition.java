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

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LinePosition)) {
            return false;
        }
        LinePosition other = (LinePosition) obj;
        return Double.compare(this.x, other.x) == 0 && Double.compare(this.y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.x) * 31 + Double.hashCode(this.y);
    }
}
