/*
 * Inserts the shape's vertices one at a time into a triangle mesh held by the owning
 * Triangulation. The first unvisited vertex is joined by a fan of triangles to the enclosing
 * outline stored in the owner's holes. For each later vertex, clipEar locates it in the mesh and
 * cuts away the surrounding triangles that fail a convexity test, leaving a polygonal cavity that
 * a new fan from the vertex fills. Vertices already marked visited, such as the outline corners,
 * are skipped. A vertex that lands on an existing one is removed, and its constraints are
 * redirected.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.System.ArrayBase;

/**
 Ear clipper intended to triangulate 2D outline.
 */
final class EarClipper {
    /**
     * Supplies the vertex, edge, triangle, constraint and hole lists that every method here reads
     * and changes in place.
     */
    private Triangulation owner;

    /**
     Creates a new instance of this class.
     */
    public EarClipper(Triangulation aOwner)
    {
        owner = aOwner;
    }

    /**
     Triangulates the 2D outline.
     */
    public void triangulate()
    {
        // The chain lists hold the polygon a new fan is built in: the outline for the first
        // vertex, and the cavity clipEar builds for later ones. nearTriangle keeps the last fan
        // triangle as the starting point for locating the next vertex.
        boolean connectionDone = false;
        MeshTriangle nearTriangle = null;
        ElementList chainEdges = new ElementList();
        PointList2 chainVertices = new PointList2();
        for (int vi = 0; vi < owner.getVertices().getSize(); vi++)
        {
            ShapeVertex currVertex = owner.getVertices().getElement(vi);
            if (!currVertex.isVisited())
            {
                if (!connectionDone)
                {
                    chainEdges.addAll(owner.getHoles().getEdges());
                    chainVertices.addAll(owner.getHoles().getVertices());
                    connectionDone = true;
                } else
                {
                    MeshTriangle[] nearTriangle_ref = new MeshTriangle[]{nearTriangle};
                    boolean clipEar_result = clipEar(currVertex, chainEdges, chainVertices, nearTriangle_ref);
                    nearTriangle = nearTriangle_ref[0];
                    if (!clipEar_result)
                    {
                        // removeVertex has taken this vertex out of the owner's list, so the next
                        // vertex now sits at the same index; stepping back makes the loop examine
                        // it instead of skipping it.
                        vi--;
                        continue;
                    }
                }
                MeshTriangle[] nearTriangle_ref2 = new MeshTriangle[]{nearTriangle};
                addFanTriangles(currVertex, chainEdges, chainVertices, nearTriangle_ref2);
                nearTriangle = nearTriangle_ref2[0];
            }
        }

    }

    /**
     Adds fan triangles.
     */
    private void addFanTriangles(ShapeVertex centerVertex, ElementList chainEdges, PointList2 chainVertices, MeshTriangle[] nearTriangle)
    {
        // Chain edge k joins chain vertices k and k+1, and the last edge closes back to vertex 0;
        // each triangle pairs one chain edge with the spokes to its two ends. For the four-corner
        // outline this adds four spokes and four triangles, and the last triangle, closed by
        // firstEdge, is kept in nearTriangle.
        Edge firstEdge = new Edge(centerVertex, chainVertices.getElement(0));
        Edge prevEdge = firstEdge;
        owner.getEdges().add(prevEdge);
        for (int i = 1; i < chainVertices.getSize(); i++)
        {
            Edge edge;
            owner.getTriangles().add(new MeshTriangle(centerVertex, chainVertices.getElement(i - 1), chainVertices.getElement(i), prevEdge, chainEdges.getElement(i - 1), edge = new Edge(centerVertex, chainVertices.getElement(i))));
            prevEdge = edge;
            owner.getEdges().add(prevEdge);
        }

        owner.getTriangles().add(nearTriangle[0] = new MeshTriangle(centerVertex, chainVertices.getElement(chainVertices.getSize() - 1), chainVertices.getElement(0), prevEdge, chainEdges.getElement(chainEdges.getSize() - 1), firstEdge));
    }

    /**
     Removes vertex from triangulation.
     */
    private void removeVertex(ShapeVertex _vertex, MeshTriangle _nearTri)
    {
        // Looks for a corner of the located triangle that isNear the vertex; constraint endpoints
        // that pointed to the removed vertex are switched to that corner.
        ShapeVertex nearVertex = null;
        for (int i = 0; i < 3; i++)
        {
            if (_nearTri.getVertices()[i].isNear(_vertex))
            {
                nearVertex = _nearTri.getVertices()[i];
                break;
            }
        }

        for (int i = 0; i < owner.getConstraints().getSize(); i++)
        {
            if (owner.getConstraints().getElement(i).getVertices()[0] == _vertex)
                owner.getConstraints().getElement(i).getVertices()[0] = nearVertex;
            if (owner.getConstraints().getElement(i).getVertices()[1] == _vertex)
                owner.getConstraints().getElement(i).getVertices()[1] = nearVertex;
        }

        owner.getVertices().remove(_vertex);
    }

    /**
     Clips the ear from 2D triangulation outline.
     @return false if the vertex was merged into an existing one and removed. Otherwise returns true.
     */
    private boolean clipEar(ShapeVertex currVertex, ElementList chainEdges, PointList2 chainVertices, MeshTriangle[] nearTriangle)
    {
        if (nearTriangle[0] == null)
            nearTriangle[0] = owner.getTriangles().getElement(0);
        int edgeFindResult_ref[] = {0};
        nearTriangle[0] = EdgeFinder.locateTriangle(currVertex, nearTriangle[0], edgeFindResult_ref);
        MeshTriangle triangle = nearTriangle[0];
        // A result of 2 from locateTriangle sends the vertex to removeVertex instead of into the
        // mesh.
        if (edgeFindResult_ref[0] == 2)
        {
            removeVertex(currVertex, nearTriangle[0]);
            return false;
        }
        chainEdges.clear();
        chainEdges.addElements(triangle.getEdges());
        chainVertices.clear();
        chainVertices.setElements(ArrayBase.asGenericList(triangle.getVertices()));
        // Grows the cavity edge by edge. When the triangle across edge i fails isConvexQuad
        // together with the new vertex, its opposite vertex is spliced into the chain after i and
        // edge i is replaced by that triangle's other two edges. The shared edge goes to
        // MeshUtil.unlinkEdge, and i steps back so the replacement edge is tested again. Each
        // splice adds one vertex and one edge, so both lists keep the same length.
        for (int i = 0; i < chainEdges.getSize(); i++)
        {
            MeshTriangle nearTri;
            // While the chain is still the located triangle's three edges, the neighbour is found
            // through that triangle; once a splice has happened triangle is null and getNeighbor
            // is used instead.
            if (chainEdges.getSize() == 3)
                nearTri = chainEdges.getElement(i).getOtherTriangle(triangle);
            else
                nearTri = chainEdges.getElement(i).getNeighbor();
            if (nearTri != null)
            {
                int ind = nearTri.indexOfEdge(chainEdges.getElement(i));
                if (!GeometryUtils.isConvexQuad(currVertex, nearTri.getVertices()[(ind + 2) % 3], nearTri.getVertices()[ind], nearTri.getVertices()[(ind + 1) % 3]))
                {
                    chainVertices.insert(i + 1, nearTri.getOppositeVertex(chainEdges.getElement(i)));
                    Edge _currEdge = chainEdges.getElement(i);
                    chainEdges.setElement(i, nearTri.edgeAfterEdge(chainEdges.getElement(i)));
                    chainEdges.insert(i + 1, nearTri.edgeAfterEdge(chainEdges.getElement(i)));
                    triangle = null;
                    MeshUtil.unlinkEdge(owner, _currEdge, true);
                    i--;
                }
            }
        }

        // A chain of three means nothing was spliced, so the located triangle itself is unlinked
        // for the fan to take its place; after a splice, triangles left through unlinkEdge.
        if (chainEdges.getSize() == 3)
            MeshUtil.unlinkTriangle(owner, triangle, true);
        return true;
    }
}
