package com.aspose.slides.presetgeometry;

/**
 * The outer frame of a triangulation: its vertices and edges, in order around the frame.
 */
public final class Holes {
    private final PointList2 vertices = new PointList2();
    private final ElementList edges = new ElementList();

    public PointList2 getVertices() {
        return this.vertices;
    }

    public ElementList getEdges() {
        return this.edges;
    }
}
