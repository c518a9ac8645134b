package com.aspose.slides.internal.geometry;

/**
 * An edge of a triangulation: its two end vertices and the up to two triangles on its sides
 * (null where there is none). A {@link Triangle} registers itself in the first free side slot of
 * each of its edges when it is made.
 */
public final class Edge {
    private final Point[] vertices = new Point[2];
    private final Triangle[] triangles = new Triangle[2];

    public Edge(Point vertex1, Point vertex2) {
        vertices[0] = vertex1;
        vertices[1] = vertex2;
    }

    /**
     * The two end vertices; the array is held, so writing into it changes the edge.
     */
    public Point[] getVertices() {
        return vertices;
    }

    /**
     * The triangles on the two sides; the array is held, so writing into it changes the edge.
     */
    public Triangle[] getTriangles() {
        return triangles;
    }
}
