package com.aspose.slides.internal.emfobjects;

/**
 * The PointL structure of enhanced metafiles: a point given by two signed 32-bit coordinates.
 */
public class PointL {
    private final int x;
    private final int y;

    public PointL(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }
}
