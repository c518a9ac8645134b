package com.aspose.slides.presetgeometry;

import java.util.Comparator;

/**
 * Edge of a triangulation mesh: its two end vertices, the up to two triangles on its sides, a
 * constrained flag for edges of the outline, and the copy made of it while a mesh is copied.
 * Edges are ordered by their key, the edge length, which is the same in both directions.
 */
public final class Edge implements Comparable<Edge> {
    private final ShapeVertex[] vertices = new ShapeVertex[2];
    private final MeshTriangle[] triangles = new MeshTriangle[2];
    private boolean constrained;
    private Edge clone;

    public Edge(ShapeVertex vertex1, ShapeVertex vertex2) {
        this.vertices[0] = vertex1;
        this.vertices[1] = vertex2;
    }

    /**
     * The two end vertices; the array is held, so writing into it changes the edge.
     */
    public ShapeVertex[] getVertices() {
        return this.vertices;
    }

    /**
     * The triangles on the two sides, null where there is none; the array is held, so writing
     * into it changes the edge.
     */
    public MeshTriangle[] getTriangles() {
        return this.triangles;
    }

    /**
     * The triangle on the other side from the given one.
     */
    public MeshTriangle getOtherTriangle(MeshTriangle triangle) {
        return this.triangles[0] == triangle ? this.triangles[1] : this.triangles[0];
    }

    /**
     * The only triangle still linked to this edge: the first slot that is set, or null.
     */
    public MeshTriangle getNeighbor() {
        return this.triangles[0] != null ? this.triangles[0] : this.triangles[1];
    }

    /**
     * The length of the edge; edges with the same end points have the same key in either
     * direction, and a key of 0 marks an edge whose ends coincide.
     */
    public double getKey() {
        double dx = this.vertices[1].getX() - this.vertices[0].getX();
        double dy = this.vertices[1].getY() - this.vertices[0].getY();
        return Math.sqrt(dx * dx + dy * dy);
    }

    public double getDeltaY() {
        return this.vertices[1].getY() - this.vertices[0].getY();
    }

    public boolean isConstrained() {
        return this.constrained;
    }

    public void setConstrained(boolean value) {
        this.constrained = value;
    }

    /**
     * The edge made from this one by the last mesh copy.
     */
    public Edge getClone() {
        return this.clone;
    }

    public void setClone(Edge value) {
        this.clone = value;
    }

    @Override
    public int compareTo(Edge other) {
        return Double.compare(getKey(), other.getKey());
    }

    /**
     * Orders edges by key, as binary search over an edge list expects.
     */
    public static final class Listener implements Comparator<Edge> {
        @Override
        public int compare(Edge x, Edge y) {
            return Double.compare(x.getKey(), y.getKey());
        }
    }
}
