package com.aspose.slides.presetgeometry;

final class MeshUtil {
    /**
     * Unlinks triangle t from other triangles of triangulation. Edges that are
     * unlinked on the adjacent end are removed if deleteEdges is false.
     */
    public static void unlinkTriangle(Triangulation mesh, MeshTriangle triangle, boolean deleteEdges) {
        // Unlink edges on the adjacent end from triangle and remove it if neccesary
        for (int j = 0; j < 3; j++) {
            // Only the slot holding this triangle is cleared; an edge holding it in neither slot
            // is left unchanged.
            if (triangle == triangle.getEdges()[j].getTriangles()[0]) {
                triangle.getEdges()[j].getTriangles()[0] = null;
                // Remove edge if both ends aren't connected from now
                if (!deleteEdges && triangle.getEdges()[j].getTriangles()[1] == null)
                    mesh.getEdges().remove(triangle.getEdges()[j]);
            } else if (triangle == triangle.getEdges()[j].getTriangles()[1]) {
                triangle.getEdges()[j].getTriangles()[1] = null;
                // Remove edge if both ends aren't connected from now
                if (!deleteEdges && triangle.getEdges()[j].getTriangles()[0] == null)
                    mesh.getEdges().remove(triangle.getEdges()[j]);
            }
        }
        // Unlink triangle from the vertices
        for (int j = 0; j < 3; j++)
            triangle.getVertices()[j].getTextRect().remove(triangle);
        // The triangle's own edge and vertex arrays are left unchanged; only the links pointing to
        // it are removed.
        mesh.getTriangles().remove(triangle);
    }

    /**
     * Unlinks both triangles of a given edge from the triangulation and removes
     * the given edge. If deleteVertices is false, other edges left without
     * triangles are removed too.
     */
    public static void unlinkEdge(Triangulation mesh, Edge edge, boolean deleteVertices) {
        // Unlink triangles from the edge and vertices
        for (int j = 0; j < 2; j++) {
            // Unlink triangle from its other edges
            for (int k = 0; k < 3 && edge.getTriangles()[j] != null; k++)
                if (edge.getTriangles()[j].getEdges()[k] != edge)
                    if (edge.getTriangles()[j].getEdges()[k].getTriangles()[0] == edge.getTriangles()[j]) {
                        // A missing triangle on either side is skipped by the null test in the
                        // loop condition, as happens for an edge with one triangle.
                        edge.getTriangles()[j].getEdges()[k].getTriangles()[0] = null;
                        // Remove edge if both ends aren't connected from now
                        if (!deleteVertices && edge.getTriangles()[j].getEdges()[k].getTriangles()[1] == null)
                            mesh.getEdges().remove(edge.getTriangles()[j].getEdges()[k]);
                    } else if (edge.getTriangles()[j].getEdges()[k].getTriangles()[1] == edge.getTriangles()[j]) {
                        edge.getTriangles()[j].getEdges()[k].getTriangles()[1] = null;
                        // Remove edge if both ends aren't connected from now
                        if (!deleteVertices && edge.getTriangles()[j].getEdges()[k].getTriangles()[0] == null)
                            mesh.getEdges().remove(edge.getTriangles()[j].getEdges()[k]);
                    }
            // Unlink triangle from the vertices
            for (int k = 0; k < 3; k++)
                if (edge.getTriangles()[j] != null)
                    edge.getTriangles()[j].getVertices()[k].getTextRect().remove(edge.getTriangles()[j]);
            mesh.getTriangles().remove(edge.getTriangles()[j]);
        }
        // The triangle slots of the edge itself are not cleared, so callers can still read both
        // triangles after this call.
        mesh.getEdges().remove(edge);
    }

}
