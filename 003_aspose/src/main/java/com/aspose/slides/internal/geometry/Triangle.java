/*
 * Stores one triangle as three points in a fixed winding, together with its three edges reordered
 * so that edges[k] joins vertices k and (k + 1) mod 3. The constructor registers the triangle in
 * each point's triangle list and in a free slot of each edge's triangle array. The query methods
 * rely on that edge order to map between edges, positions and opposite vertices by reference
 * comparison.
 */
package com.aspose.slides.internal.geometry;

public final class Triangle {
    // region Members
    private Point[] vertices = new Point[3];

    /**
     * Returns the internal array, so writes through it change this triangle.
     */
    public final Point[] getVertices() {
        return vertices;
    }

    private Edge[] edges;

    public final Edge[] getEdges() {
        return edges;
    }

    private GraphicsPath2 constraint;

    /**
     * Marker for callers; it is -1 after construction.
     */
    private int mark;

    public final int getMark() {
        return mark;
    }

    public final void setMark(int value) {
        mark = value;
    }

    // endregion

    // region Constructors
    public Triangle(Point p1, Point p2, Point p3, Edge edgeP1P2, Edge edgeP2P3, Edge edgeP3P1) {
        // Make sure vertices are in CCW order.  

        if ((p1.getX() - p3.getX()) * (p2.getY() - p3.getY()) - (p2.getX() - p3.getX()) * (p1.getY() - p3.getY()) < 0) {
            // A negative (p1 - p3) x (p2 - p3) keeps the order p1, p2, p3; otherwise p2 and p3
            // swap. Every stored triangle thus has the same orientation, apart from collinear
            // ones.
            getVertices()[0] = p1;
            getVertices()[1] = p2;
            getVertices()[2] = p3;
        } else {
            getVertices()[0] = p1;
            getVertices()[1] = p3;
            getVertices()[2] = p2;
        }

        // Add the triangle to the triangles list for each vertex.  

        for (int i = 0; i < 3; i++)
            getVertices()[i].getTriangles().addItem(this);

        // Find the edge for each side.  

        edges = new Edge[3];

        getEdges()[0] = edgeP1P2;
        getEdges()[1] = edgeP2P3;
        getEdges()[2] = edgeP3P1;

        // Tell each edge about this new triangle.  

        for (int i = 0; i < 3; i++) {
            // Each edge holds up to two triangles. If both slots are already filled, this triangle
            // is not recorded on that edge.
            if (getEdges()[i].getTriangles()[0] == null) {
                getEdges()[i].getTriangles()[0] = this;
            } else if (getEdges()[i].getTriangles()[1] == null) {
                getEdges()[i].getTriangles()[1] = this;
            }
        }

        // Make sure the edges are in the right order.  

        for (int i = 1; i < 3; i++) {
            // Candidates are swapped into slot 0 until one joins vertices 0 and 1, in either
            // direction.
            if (getVertices()[0] == getEdges()[0].getVertices()[0] && getVertices()[1] == getEdges()[0].getVertices()[1] || getVertices()[0] == getEdges()[0].getVertices()[1] && getVertices()[1] == getEdges()[0].getVertices()[0]) {
                break;
            } else {
                Edge temp;
                temp = getEdges()[0];
                getEdges()[0] = getEdges()[i];
                getEdges()[i] = temp;
            }
        }
        // Slot 1 must then join vertices 1 and 2; if not, slots 1 and 2 swap. Example: after a
        // p2/p3 swap, edges given as p1p2, p2p3, p3p1 end as p3p1, p2p3, p1p2.
        if (!(getVertices()[1] == getEdges()[1].getVertices()[0] && getVertices()[2] == getEdges()[1].getVertices()[1] || getVertices()[1] == getEdges()[1].getVertices()[1] && getVertices()[2] == getEdges()[1].getVertices()[0])) {
            Edge temp;
            temp = getEdges()[1];
            getEdges()[1] = getEdges()[2];
            getEdges()[2] = temp;
        }

        constraint = null;
        setMark(-1);
    }

    // endregion

    // region Public methods

    public final Edge findEdge(Point v_start, Point v_end) {
        // Finds the vertex that is not one of the two ends and returns the edge opposite it.
        // Returns null when the pair is not an edge of this triangle.
        if (getVertices()[0] != v_start && getVertices()[0] != v_end) {
            if (getVertices()[1] == v_start && getVertices()[2] == v_end || getVertices()[2] == v_start && getVertices()[1] == v_end)
                return getEdges()[1];
        } else if (getVertices()[1] != v_start && getVertices()[1] != v_end) {
            if (getVertices()[0] == v_start && getVertices()[2] == v_end || getVertices()[2] == v_start && getVertices()[0] == v_end)
                return getEdges()[2];
        } else if (getVertices()[2] != v_start && getVertices()[2] != v_end
                && (getVertices()[1] == v_start && getVertices()[0] == v_end || getVertices()[0] == v_start && getVertices()[1] == v_end)) {
            return getEdges()[0];
        }
        return null;
    }


    /**
     * Returns the edge opposite the given vertex, edges[(vpos + 1) mod 3]. A point not in the
     * triangle leaves vpos at 3 and yields edges[1].
     */
    public final Edge getEdgeAfter(Point vertex) {
        int vpos = 0;
        while (vpos < 3) {
            if (getVertices()[vpos] == vertex)
                break;
            vpos++;
        }
        return getEdges()[(vpos + 1) % 3];
    }

    public final Point getVertexBefore(int vpos) {
        // Cyclic predecessor: position 0 gives vertex 2, and position 1 gives vertex 0.
        return getVertices()[(vpos + 2) % 3];
    }

    /**
     * Edge ipos joins vertices ipos and ipos + 1, so (ipos + 2) mod 3 is the vertex off it. An
     * unknown edge yields vertex 2.
     */
    public final Point getOppositeVertex(Edge edge) {
        int ipos = 0;
        while (ipos < 3) {
            if (getEdges()[ipos] == edge)
                break;
            ipos++;
        }
        return getVertices()[(ipos + 2) % 3];
    }

    /**
     * Same lookup, but returns the position; an unknown edge yields 2.
     */
    public final int getOppositeIndex(Edge edge) {
        int ipos = 0;
        while (ipos < 3) {
            if (getEdges()[ipos] == edge)
                break;
            ipos++;
        }
        return (ipos + 2) % 3;
    }

    /**
     * Cyclic successor in edge order; an unknown edge yields edges[1].
     */
    public final Edge getNextEdge(Edge current) {
        int ipos = 0;
        while (ipos < 3) {
            if (getEdges()[ipos] == current)
                break;
            ipos++;
        }
        return getEdges()[(ipos + 1) % 3];
    }

    // endregion

}
