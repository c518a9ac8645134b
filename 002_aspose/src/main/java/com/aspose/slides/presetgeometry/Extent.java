package com.aspose.slides.presetgeometry;

/**
 * Width and height of a shape or of a path's coordinate space. Instances do not change after
 * construction, so copy returns an equal, separate instance.
 */
public final class Extent {
    private final double width;
    private final double height;

    public Extent(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }

    public Extent copy() {
        return new Extent(this.width, this.height);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Extent)) {
            return false;
        }
        Extent other = (Extent) obj;
        return Double.compare(this.width, other.width) == 0 && Double.compare(this.height, other.height) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.width) * 31 + Double.hashCode(this.height);
    }
}
