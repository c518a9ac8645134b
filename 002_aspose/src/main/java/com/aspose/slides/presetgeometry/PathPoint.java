package com.aspose.slides.presetgeometry;

/**
 * One figure of a path geometry, ready to be flattened: a graphics context holding the figure,
 * the width (getX) and height (getY) of the path's coordinate space, the path's fill mode
 * (getWidth) and stroke flag (getHeight), and whether the figure is closed.
 */
public class PathPoint {
    private final GraphicsContext context;
    private final double x;
    private final double y;
    private final int fillMode;
    private final boolean stroke;
    private final boolean closed;

    PathPoint(GraphicsContext context, double x, double y, int fillMode, boolean stroke, boolean closed) {
        this.context = context;
        this.x = x;
        this.y = y;
        this.fillMode = fillMode;
        this.stroke = stroke;
        this.closed = closed;
    }

    public GraphicsContext getContext() {
        return this.context;
    }

    /**
     * Width of the path's coordinate space.
     */
    public double getX() {
        return this.x;
    }

    /**
     * Height of the path's coordinate space.
     */
    public double getY() {
        return this.y;
    }

    /**
     * Fill mode of the path: 0 normal, 5 none, the values between are the shades.
     */
    public int getWidth() {
        return this.fillMode;
    }

    /**
     * Whether the path is stroked.
     */
    public boolean getHeight() {
        return this.stroke;
    }

    public boolean isClosed() {
        return this.closed;
    }
}
