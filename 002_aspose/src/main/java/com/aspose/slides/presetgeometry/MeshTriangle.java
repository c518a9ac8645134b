/*
 * Represents a triangle in a vertex-and-edge mesh with a circumcircle test. The constructor fixes
 * a winding order for the three vertices and registers the triangle with each vertex's getTextRect
 * collection and with a free slot of each edge. It then orders the edges so that edge 0 joins
 * vertices 0 and 1, edge 1 joins 1 and 2, and edge 2 joins 2 and 0. The index helpers rely on that
 * layout: edge i is opposite vertex (i+2)%3. The circumcircle is built lazily and cached, and mark
 * is a caller-owned integer starting at -1.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public final class MeshTriangle {
    private ShapeVertex[] vertices = new ShapeVertex[3];
    private Edge[] edges;

    /**
     * Built on first use by getCircumcircle and cached. Nothing shown refreshes it after
     * construction.
     */
    private Circumcircle circumcircle;

    private int mark;

    public ShapeVertex[] getVertices() {
        return vertices;
    }

    public Edge[] getEdges() {
        return edges;
    }

    public Circumcircle getCircumcircle() {
        if (circumcircle == null) {
            circumcircle = new Circumcircle(this);
        }

        return circumcircle;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int value) {
        mark = value;
    }

    public PathPoint2[] getVertexPoints() {
        PathPoint2[] vertexPoints = (PathPoint2[]) ArrayBase.unwrap(ArrayBase.createArray(
            TypeConverter.typeOf(PathPoint2.class), 3));
        getVertices()[0].getPoint().copyTo(vertexPoints[0]);
        getVertices()[1].getPoint().copyTo(vertexPoints[1]);
        getVertices()[2].getPoint().copyTo(vertexPoints[2]);
        return vertexPoints;
    }

    public MeshTriangle(ShapeVertex vertex1, ShapeVertex vertex2, ShapeVertex vertex3, Edge edge1, Edge edge2, Edge edge3) {
        // Store the vertices with a consistent winding order.
        double cross = (vertex1.getX() - vertex3.getX())
                * (vertex2.getY() - vertex3.getY()) - (vertex2.getX() - vertex3.getX())
                    * (vertex1.getY() - vertex3.getY());
        // Example: (0,0), (1,0), (0,1) give cross 1, so vertices 2 and 3 are swapped and the
        // stored order has cross -1. Collinear input, with cross 0, is also swapped, so the stored
        // order's cross is never positive.
        if (cross < 0.0D) {
            getVertices()[0] = vertex1;
            getVertices()[1] = vertex2;
            getVertices()[2] = vertex3;
        } else {
            getVertices()[0] = vertex1;
            getVertices()[1] = vertex3;
            getVertices()[2] = vertex2;
        }

        // Links each vertex to the triangles around it by adding this triangle to the vertex's
        // getTextRect collection.
        for (int i = 0; i < 3; ++i) {
            getVertices()[i].getTextRect().add(this);
        }

        edges = new Edge[3];
        getEdges()[0] = edge1;
        getEdges()[1] = edge2;
        getEdges()[2] = edge3;

        // An edge holds at most two triangles. This one takes the first empty slot and is not
        // recorded if both slots are already filled.
        for (int i = 0; i < 3; ++i) {
            if (getEdges()[i].getTriangles()[0] == null) {
                getEdges()[i].getTriangles()[0] = this;
            } else if (getEdges()[i].getTriangles()[1] == null) {
                getEdges()[i].getTriangles()[1] = this;
            }
        }

        // Reorder the edges so that edge 0 joins vertices 0 and 1 and edge 1 joins vertices 1 and 2.
        for (int i = 1; i < 3
                && (getVertices()[0] != getEdges()[0].getVertices()[0] || getVertices()[1] != getEdges()[0]
                    .getVertices()[1])
                && (getVertices()[0] != getEdges()[0].getVertices()[1] || getVertices()[1] != getEdges()[0]
                    .getVertices()[0]); ++i) {
            // Starting from (e1, e2, e3), a first mismatch swaps edge 0 with edge 1 and a second
            // swaps it with edge 2. When the three edges are the triangle's sides, one of them
            // joins vertices 0 and 1.
            Edge tmpEdge = getEdges()[0];
            getEdges()[0] = getEdges()[i];
            getEdges()[i] = tmpEdge;
        }

        // Edges match in either direction. Once edge 0 is fixed, a single swap of slots 1 and 2
        // also leaves edge 2 joining vertices 2 and 0.
        if (getVertices()[1] != getEdges()[1].getVertices()[0] || getVertices()[2] != getEdges()[1]
                .getVertices()[1]) {
            if (getVertices()[1] != getEdges()[1].getVertices()[1] || getVertices()[2] != getEdges()[1]
                    .getVertices()[0]) {
                Edge tmpEdge = getEdges()[1];
                getEdges()[1] = getEdges()[2];
                getEdges()[2] = tmpEdge;
            }
        }

        // Clears the cached circle. Mark -1 is the starting value for callers that tag triangles.
        circumcircle = null;
        setMark(-1);
    }

    /**
     * A point strictly inside returns true, and a point exactly on the circle returns false.
     * distanceSquare[0] receives the absolute gap between the squared distance to the centre and
     * the squared radius.
     */
    public boolean inCircumcircle(ShapeVertex shapeVertex, double[] distanceSquare) {
        double diffX = shapeVertex.getX() - getCircumcircle().getCenterX();
        double diffY = shapeVertex.getY() - getCircumcircle().getCenterY();
        distanceSquare[0] = MathHelper.abs(diffX * diffX
                + diffY * diffY - getCircumcircle().getRadiusSquared());
        return diffX * diffX
                + diffY * diffY < getCircumcircle().getRadiusSquared();
    }

    /**
     * Finds the vertex that is neither argument and returns the edge opposite it: vertex 0 gives
     * edge 1, vertex 1 gives edge 2, vertex 2 gives edge 0. Returns null if the arguments aren't
     * two of this triangle's vertices.
     */
    public Edge getOppositeEdge(ShapeVertex vertex1, ShapeVertex vertex2) {
        if (getVertices()[0] != vertex1 && getVertices()[0] != vertex2) {
            if (getVertices()[1] == vertex1 && getVertices()[2] == vertex2 || getVertices()[2] == vertex1
                    && getVertices()[1] == vertex2) {
                return getEdges()[1];
            }
        } else if (getVertices()[1] != vertex1 && getVertices()[1] != vertex2) {
            if (getVertices()[0] == vertex1 && getVertices()[2] == vertex2 || getVertices()[2] == vertex1
                    && getVertices()[0] == vertex2) {
                return getEdges()[2];
            }
        } else if (getVertices()[2] != vertex1 && getVertices()[2] != vertex2) {
            if (getVertices()[1] == vertex1 && getVertices()[0] == vertex2 || getVertices()[0] == vertex1
                    && getVertices()[1] == vertex2) {
                return getEdges()[0];
            }
        }

        return null;
    }

    /**
     * Returns the edge opposite the vertex: vertex 0 gives edge 1, vertex 1 gives edge 2, vertex 2
     * gives edge 0. A vertex not in the triangle leaves index at 3 and yields edge 1.
     */
    public Edge edgeAfterVertex(ShapeVertex vertex) {
        int index;
        for (index = 0; index < 3 && getVertices()[index] != vertex; ++index) {
        }
        return getEdges()[(index + 1) % 3];
    }

    /**
     * index is an edge index, and the result is the vertex opposite that edge: 0 gives vertex 2, 1
     * gives vertex 0, 2 gives vertex 1.
     */
    public ShapeVertex getVertex(int index) {
        return getVertices()[(index + 2) % 3];
    }

    /**
     * Uses the same mapping as getVertex after locating the edge. An edge not in the triangle
     * gives vertex 2.
     */
    public ShapeVertex getOppositeVertex(Edge edge) {
        int index;
        for (index = 0; index < 3 && getEdges()[index] != edge; ++index) {
        }
        return getVertices()[(index + 2) % 3];
    }

    /**
     * Returns the index in getVertices of the vertex opposite the edge, not the edge's own slot.
     * Edge 0 gives 2, edge 1 gives 0, edge 2 gives 1, and an unknown edge gives 2.
     */
    public int indexOfEdge(Edge edge) {
        int index;
        for (index = 0; index < 3 && getEdges()[index] != edge; ++index) {
        }
        return (index + 2) % 3;
    }

    public MeshTriangle getNeighborAcross(Edge edge) {
        return edge.getOtherTriangle(this);
    }

    /**
     * Returns the next edge in slot order, wrapping from slot 2 to slot 0. An unknown edge gives
     * edge 1.
     */
    public Edge edgeAfterEdge(Edge edge) {
        int index;
        for (index = 0; index < 3 && getEdges()[index] != edge; ++index) {
        }
        return getEdges()[(index + 1) % 3];
    }
}
