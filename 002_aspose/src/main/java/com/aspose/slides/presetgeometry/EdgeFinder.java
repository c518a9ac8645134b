/*
 * Lookup helpers over the mesh. findOppositeEdge finds, in a sorted edge list, a different edge
 * object with the same two end points as a given edge. locateTriangle walks from a starting
 * triangle across neighbours until GeometryUtils.tryGetTriangleSide accepts one for a vertex.
 */
package com.aspose.slides.presetgeometry;

public final class EdgeFinder {
    /**
     * Finds another edge with the same end points in the sorted edge list, or
     * returns null.
     */
    public static Edge findOppositeEdge(Edge searchedge, ElementList edges) {
        // A negative index means binarySearch found no element comparing equal, so there is no
        // candidate at all.
        int index = edges.binarySearch(searchedge);
        if (index < 0)
            return null;
        int i = index;
        boolean found = true;
        // The scan continues while the element matches neither in the same nor in reversed end
        // point order, or is the searched object itself; coordinates are compared exactly, so
        // (0,0)-(1,2) matches a stored (1,2)-(0,0).
        while ((edges.getElement(i).getVertices()[0].getX() != searchedge.getVertices()[0].getX()
                || edges.getElement(i).getVertices()[0].getY() != searchedge.getVertices()[0].getY()
                || edges.getElement(i).getVertices()[1].getX() != searchedge.getVertices()[1].getX()
                || edges.getElement(i).getVertices()[1].getY() != searchedge.getVertices()[1].getY())
                && (edges.getElement(i).getVertices()[0].getX() != searchedge.getVertices()[1].getX()
                        || edges.getElement(i).getVertices()[0].getY() != searchedge.getVertices()[1].getY()
                        || edges.getElement(i).getVertices()[1].getX() != searchedge.getVertices()[0].getX()
                        || edges.getElement(i).getVertices()[1].getY() != searchedge.getVertices()[0].getY())
                || edges.getElement(i) == searchedge) {
            if (++i >= edges.getSize()) {
                found = false;
                break;
            }
            // Only the run of elements whose getKey matches within relative 1e-7 is scanned; the
            // first element outside that run ends the forward search.
            if (!GeometryUtils.isRelativelyEqual(edges.getElement(i).getKey(), searchedge.getKey(), 1e-7)) {
                found = false;
                break;
            }
        }
        if (found)
            return edges.getElement(i);
        // Without a forward match, the same test runs backward, starting from the element before
        // index.
        i = index - 1;
        if (i < 0)
            return null;
        while (!((edges.getElement(i).getVertices()[0].getX() == searchedge.getVertices()[0].getX()
                && edges.getElement(i).getVertices()[0].getY() == searchedge.getVertices()[0].getY()
                && edges.getElement(i).getVertices()[1].getX() == searchedge.getVertices()[1].getX()
                && edges.getElement(i).getVertices()[1].getY() == searchedge.getVertices()[1].getY())
                || (edges.getElement(i).getVertices()[0].getX() == searchedge.getVertices()[1].getX()
                        && edges.getElement(i).getVertices()[0].getY() == searchedge.getVertices()[1].getY()
                        && edges.getElement(i).getVertices()[1].getX() == searchedge.getVertices()[0].getX()
                        && edges.getElement(i).getVertices()[1].getY() == searchedge.getVertices()[0].getY()))
                || edges.getElement(i) == searchedge) {
            if (--i < 0)
                return null;
            if (!GeometryUtils.isRelativelyEqual(edges.getElement(i).getKey(), searchedge.getKey(), 1e-7))
                return null;
        }
        return edges.getElement(i);
    }

    /**
     * Moves from triangle to triangle until tryGetTriangleSide succeeds for b, which also fills
     * outValue for the caller; at each step the first edge j whose orientation test with vertex j
     * and b returns -1 is crossed using getOtherTriangle.
     */
    public static MeshTriangle locateTriangle(ShapeVertex b, MeshTriangle t, int[] outValue) {
        MeshTriangle t0 = t;
        int k = 0;
        while (!GeometryUtils.tryGetTriangleSide(b, t0, outValue)) {
            for (int j = 0; j < 3; j++) {
                if (GeometryUtils.orientation(t0.getEdges()[j].getVertices()[0].getPoint().getLocation(),
                        t0.getEdges()[j].getVertices()[1].getPoint().getLocation(), t0.getVertex(j).getPoint().getLocation(),
                        b.getPoint().getLocation()) == -1) {
                    t0 = t0.getEdges()[j].getOtherTriangle(t0);
                    break;
                }
            }
            k++;
        }
        return t0;
    }
}
