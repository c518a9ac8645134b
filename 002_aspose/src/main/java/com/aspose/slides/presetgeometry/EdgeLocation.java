package com.aspose.slides.presetgeometry;

/**
 * The walk along a constraint edge crosses a mesh edge: the crossed edge, the vertex made at the
 * crossing, the two new edges from that vertex to the crossed edge's ends, and the triangle the
 * walk enters next.
 */
final class EdgeLocation extends Walker {
    private final Edge edge;
    private final Edge firstEdge;
    private final Edge secondEdge;
    private final MeshTriangle triangle;

    EdgeLocation(Edge edge, ShapeVertex vertex, Edge firstEdge, Edge secondEdge, MeshTriangle triangle) {
        super(vertex);
        this.edge = edge;
        this.firstEdge = firstEdge;
        this.secondEdge = secondEdge;
        this.triangle = triangle;
    }

    public Edge getEdge() {
        return this.edge;
    }

    public Edge getFirstEdge() {
        return this.firstEdge;
    }

    public Edge getSecondEdge() {
        return this.secondEdge;
    }

    public MeshTriangle getTriangle() {
        return this.triangle;
    }
}
