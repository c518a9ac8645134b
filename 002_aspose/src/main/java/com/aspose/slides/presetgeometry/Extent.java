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
}
