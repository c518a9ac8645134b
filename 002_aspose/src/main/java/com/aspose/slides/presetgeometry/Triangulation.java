/*
 * Holds a triangle mesh: vertex, edge, triangle and constraint lists, plus optional hole data,
 * which ConstraintBuilder and other code edit in place through the getters. Each constructor that
 * takes input passes the new object to OutlineBuilder2 and then MeshChecker.check, building
 * nothing when there are too few points or no constraints. copy builds a second mesh by
 * temporarily linking each original vertex and edge to its clone.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * Class representing corresponding triangulation.
 */
public class Triangulation {
    /**
     * All vertices of triangulation.
     */
    PointList2 vertices;
    /**
     * List of all triangles of triangulation.
     */
    TriangleList triangles;
    /**
     * List of all edges of triangulation.
     */
    ElementList edges;
    /**
     * List of all constrained edges of triangulation.
     */
    ElementList constraints;
    /**
     * Holes meta data.
     */
    Holes holes;

    /**
     * All vertices of triangulation.
     */
    public PointList2 getVertices() {
        return vertices;
    }

    /**
     * All edges of triangulation.
     */
    public ElementList getEdges() {
        return edges;
    }

    /**
     * All constrained edges of triangulation.
     */
    public ElementList getConstraints() {
        return constraints;
    }

    public void setConstraints(ElementList constraints) {
        this.constraints = constraints;
    }

    /**
     * All triangles of triangulation.
     */
    public TriangleList getTriangles() {
        return triangles;
    }

    /**
     * Holes meta data.
     */
    public Holes getHoles() {
        return holes;
    }

    public void setHoles(Holes holes) {
        this.holes = holes;
    }

    /**
     * Starts with empty lists; constraints and holes stay null until a builder or setter fills
     * them.
     */
    public Triangulation() {
        vertices = new PointList2();
        edges = new ElementList();
        triangles = new TriangleList();
        constraints = null;
        holes = null;
    }

    /**
     * With fewer than three vertices the body is skipped, and every field, lists included, stays
     * null.
     */
    public Triangulation(PointList2 vertices, ElementList constraints) {
        if (vertices.getSize() >= 3) {
            this.vertices = vertices;
            edges = new ElementList();
            triangles = new TriangleList();
            this.constraints = constraints;
            // The OutlineBuilder2 instance is not kept; only its changes to this mesh remain, and
            // MeshChecker.check then runs on the result.
            new OutlineBuilder2(this);
            MeshChecker.check(this);
        }
    }

    /**
     * Initializes triangulation by shape's edges (graphics context).
     */
    public Triangulation(GraphicsContext shapePart) {
        // this() supplies empty lists, so input with fewer than three points yields an empty mesh
        // rather than null fields.
        this();
        Point2[] verts = shapePart.getPoints();
        // Each Point2 is copied into the outline as a PathPoint2 with the same x and y, and the
        // vertex links are passed to the builder unchanged.
        PathData2 outline = new PathData2(shapePart.getPoints().length);
        int count = shapePart.getPoints().length;
        for (int i = 0; i < count; i++) {
            outline.add(new PathPoint2(verts[i].getX(), verts[i].getY()));
        }
        int[] vlinks = shapePart.getVertexLinks();
        if (count >= 3) {
            new OutlineBuilder2(this, outline, vlinks);
            MeshChecker.check(this);
        }
    }

    public Triangulation(Constraint[] constraints) {
        this();
        // An empty array leaves the empty mesh created by this().
        if (constraints.length > 0) {
            new OutlineBuilder2(this, constraints);
            MeshChecker.check(this);
        }
    }

    /**
     * Return a copy of triangulation.
     */
    public Triangulation copy() {
        // Order matters here. Each original vertex's getNeighbors() is first replaced by a
        // one-element array holding its clone. Edges and constraints then map their ends through
        // that slot and record their own clone with setClone. Triangles and hole edges map through
        // both links. The originals' neighbour arrays and clone links are overwritten as a side
        // effect.
        Triangulation result = new Triangulation();
        // Copy vertices
        result.vertices.setCapacity(this.vertices.getCapacity());
        for (int i = 0, count = getVertices().getSize(); i < count; i++) {
            getVertices().getElement(i).setNeighbors(new ShapeVertex[1]);
            ShapeVertex newVertex = new ShapeVertex(getVertices().getElement(i));
            getVertices().getElement(i).getNeighbors()[0] = newVertex;
            result.vertices.add(newVertex);
        }
        // Copy edges
        result.edges.setCapacity(edges.getCapacity());
        for (int i = 0, count = getEdges().getSize(); i < count; i++) {
            Edge newHalfedge = new Edge(getEdges().getElement(i).getVertices()[0].getNeighbors()[0],
                    getEdges().getElement(i).getVertices()[1].getNeighbors()[0]);
            getEdges().getElement(i).setClone(newHalfedge);
            result.edges.add(newHalfedge);
            // Copy the constrained flag to the new edge
            getEdges().getElement(i).getClone().setConstrained(getEdges().getElement(i).isConstrained());
        }
        result.constraints = new ElementList(constraints.getCapacity());
        for (int i = 0, count = constraints.getSize(); i < count; i++) {
            Edge newHalfedge = new Edge(constraints.getElement(i).getVertices()[0].getNeighbors()[0],
                    constraints.getElement(i).getVertices()[1].getNeighbors()[0]);
            constraints.getElement(i).setClone(newHalfedge);
            result.constraints.add(newHalfedge);
        }
        // Copy triangles
        result.triangles.setCapacity(triangles.getCapacity());
        for (int i = 0, count = triangles.getSize(); i < count; i++) {
            // Triangle edges are taken from getClone, so every edge a triangle uses must have been
            // in the edge or constraint list copied above.
            MeshTriangle newTriangle = new MeshTriangle(triangles.getElement(i).getVertices()[0].getNeighbors()[0],
                    triangles.getElement(i).getVertices()[1].getNeighbors()[0],
                    triangles.getElement(i).getVertices()[2].getNeighbors()[0],
                    triangles.getElement(i).getEdges()[0].getClone(), triangles.getElement(i).getEdges()[1].getClone(),
                    triangles.getElement(i).getEdges()[2].getClone());
            newTriangle.setMark(triangles.getElement(i).getMark());
            result.triangles.add(newTriangle);
        }
        // Copy hole meta data
        if (getHoles() != null) {
            result.holes = new Holes();
            result.holes.getVertices().setCapacity(holes.getVertices().getCapacity());
            for (int i = 0, count = getHoles().getVertices().getSize(); i < count; i++) {
                result.holes.getVertices().add(getHoles().getVertices().getElement(i).getNeighbors()[0]);
            }
            result.holes.getEdges().setCapacity(holes.getEdges().getCapacity());
            for (int i = 0, count = getHoles().getEdges().getSize(); i < count; i++) {
                result.holes.getEdges().add(getHoles().getEdges().getElement(i).getClone());
            }
        }
        return result;
    }
}
