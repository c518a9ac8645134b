package com.aspose.slides.internal.geometry;

/**
 * A point or size of whole pixels: x and y.
 */
public class Vector2dInt32 {
    /**
     * The point (0, 0). Callers take a copy before changing it.
     */
    public static final Vector2dInt32 ZERO = new Vector2dInt32(0, 0);

    public int x;
    public int y;

    public Vector2dInt32() {
    }

    public Vector2dInt32(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Vector2dInt32 copy() {
        return new Vector2dInt32(x, y);
    }
}
