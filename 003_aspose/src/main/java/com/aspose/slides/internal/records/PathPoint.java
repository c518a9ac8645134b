package com.aspose.slides.internal.records;

/**
 * One vertex of a drawing path in geometry units, as written to the vertex table (drawing
 * property 325) with 8-byte elements: x in the low 32 bits and y in the high 32 bits.
 */
public final class PathPoint {
    private final int x;
    private final int y;

    public PathPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * The vertex as one 8-byte table element: x in the low half, y in the high half.
     */
    public long getPacked() {
        return (x & 0xFFFFFFFFL) | ((long) y << 32);
    }
}
