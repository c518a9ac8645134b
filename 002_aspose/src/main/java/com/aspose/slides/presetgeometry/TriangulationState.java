/*
 * Collects the points, edges, triangle contours and path edges produced during a triangulation
 * step, then commits them to the owning Triangulation in one call. buildTriangles first unlinks
 * every path edge through MeshUtil, then appends the points to the owner's vertices and inserts
 * the edges with insertSorted. Finally it turns each contour into a MeshTriangle, adds it to the
 * owner and returns the new triangles.
 */
package com.aspose.slides.presetgeometry;

/**
 The structure intended to store production data within triangulation process.
 */
final class TriangulationState {
    private Triangulation owner;
    private PointList2 points;
    private ElementList edges;
    private ContourList contours;
    private ElementList pathEdges;
    private TriangleList triangles;

    public PointList2 getPoints() {
        return points;
    }
    public ElementList getEdges() {
        return edges;
    }
    public ContourList getContours() {
        return contours;
    }
    public ElementList getPathEdges() {
        return pathEdges;
    }
    public TriangleList getTriangles() {
        return triangles;
    }

    public TriangulationState(Triangulation aOwner)
    {
        this.owner = aOwner;
        points = new PointList2();
        edges = new ElementList();
        contours = new ContourList();
        pathEdges = new ElementList();
        triangles = new TriangleList();
    }

    /**
     Builds triangles.
     @return the triangle list.
     */
    public TriangleList buildTriangles()
    {
        for (int i = 0; i < this.getPathEdges().getSize(); i++)
            MeshUtil.unlinkEdge(owner, this.getPathEdges().getElement(i), true);
        for (int i = 0; i < this.getPoints().getSize(); i++)
            owner.getVertices().add(this.getPoints().getElement(i));
        for (int i = 0; i < this.getEdges().getSize(); i++)
            owner.getEdges().insertSorted(this.getEdges().getElement(i));
        // triArr receives only the triangles made from contours here, while the owner's list also
        // keeps all earlier ones, so callers get just this step's result.
        TriangleList triArr = new TriangleList();
        for (int i = 0; i < this.getContours().getSize(); i++)
        {
            MeshTriangle _tri;
            // Each contour supplies its three vertices and the edges AB, BC and CA in matching
            // order.
            owner.getTriangles().add(_tri = new MeshTriangle(this.getContours().getElement(i).vertexA, this.getContours().getElement(i).vertexB, this.getContours().getElement(i).vertexC, this.getContours().getElement(i).edgeAB, this.getContours().getElement(i).edgeBC, this.getContours().getElement(i).edgeCA));
            triArr.add(_tri);
        }
        return triArr;
    }
}
