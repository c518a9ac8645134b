/*
 * Inserts the mesh's constraint segments into its existing triangulation, then repairs the
 * triangles around them. triangulate drives the work. A constraint that matches an existing edge
 * is only flagged. Otherwise a walker starts at the constraint's first vertex, and advance
 * alternates vertex steps (insertIntoTriangle) with edge-crossing steps (handleEdgeSide) until the
 * second vertex is reached, recording points, edges, Flip contours and crossed triangles in a
 * TriangulationState. That state becomes triangles for legalizeEdges, unless findFlippableVertex
 * reports a vertex, in which case the constraint is split there and retried.
 */
package com.aspose.slides.presetgeometry;

final class ConstraintBuilder {

    /**
     * The mesh whose edge, triangle and constraint lists are edited in place; the constraint list
     * can grow while triangulate runs.
     */
    private Triangulation mesh;

    public ConstraintBuilder(Triangulation mesh) {
        this.mesh = mesh;
    }

    public void triangulate() {
        // Sorting must come first because EdgeFinder.findOppositeEdge binary-searches this list;
        // legalizeEdges keeps the order by inserting new edges with insertSorted.
        mesh.getEdges().sort(new Edge.Listener());
        // getSize is reread on each pass, so a part inserted at i + 1 is still processed in this
        // same loop.
        for (int i = 0; i < mesh.getConstraints().getSize(); i++) {
            Edge si = mesh.getConstraints().getElement(i);
            // A mesh edge with the same two end points, in either direction, means the constraint
            // already exists and only its flag needs setting.
            Edge pi = EdgeFinder.findOppositeEdge(si, mesh.getEdges());
            if (pi != null)
                pi.setConstrained(true);

            if (pi == null) {
                TriangulationState state = new TriangulationState(mesh);

                Walker curWalker = new VertexLocation(si.getVertices()[0]);
                // The loop stops on reference equality with the end vertex, so the walk must
                // arrive at that exact vertex object through a vertex step.
                do {
                    curWalker = advance(si, curWalker, state);
                } while (curWalker.getVertex() != si.getVertices()[1]);
                ShapeVertex[] outValue = { null };
                boolean fv = findFlippableVertex(state.getEdges(), state.getPoints(), outValue);
                ShapeVertex TV = outValue[0];
                if (fv) {
                    // Split the constraint at the found vertex and process both parts again
                    Edge s1 = new Edge(si.getVertices()[0], TV);
                    Edge s2 = new Edge(TV, si.getVertices()[1]);
                    mesh.getConstraints().setElement(i, s1);
                    mesh.getConstraints().insert(i + 1, s2);
                    // i-- makes the next pass handle s1 at index i and then s2; for example,
                    // splitting c1 in [c0, c1] gives [c0, s1, s2], and i goes 1, 0, then back to
                    // 1.
                    i--;
                } else {
                    TriangleList stack = state.buildTriangles();
                    legalizeEdges(stack);
                }
            }
        }
        collectOuterEdges();
    }

    private Walker advance(Edge si, Walker curWalker, TriangulationState state) {
        if (curWalker instanceof VertexLocation)
            return insertIntoTriangle((VertexLocation) curWalker, si, state);
        else if (curWalker instanceof EdgeLocation)
            return handleEdgeSide((EdgeLocation) curWalker, si, state);
        return null;
    }

    /**
     * Picks end 0, then end 1, of the first edge whose getKey() is 0 and whose end point is not in
     * points; intersection points added by splitTriangleEdge and splitWithVertex are in points, so
     * they are never picked.
     */
    private boolean findFlippableVertex(ElementList edges, PointList2 points, ShapeVertex[] outVertex) {
        for (int i = 0; i < edges.getSize(); i++) {
            Edge edge = edges.getElement(i);
            if (edge.getKey() == 0) {
                if (points.indexOf(edge.getVertices()[0]) < 0) {
                    outVertex[0] = edge.getVertices()[0];
                    return true;
                } else if (points.indexOf(edge.getVertices()[1]) < 0) {
                    outVertex[0] = edge.getVertices()[1];
                    return true;
                }
            }
        }
        outVertex[0] = null;
        return false;
    }

    /**
     * Tests every unconstrained edge that has a triangle on both sides; when its quad fails
     * isConvexQuad, both triangles are queued once each (the indexOf checks stop duplicates) and
     * the queue goes to legalizeEdges.
     */
    private void collectOuterEdges() {
        TriangleList badTriangles = new TriangleList();
        for (int i = 0; i < mesh.getEdges().getSize(); i++) {
            Edge edge = mesh.getEdges().getElement(i);
            if (edge.isConstrained())
                continue;
            if (edge.getTriangles()[0] == null || edge.getTriangles()[1] == null)
                continue;
            // The quad is the vertex across the edge in triangle 0, followed by triangle 1's
            // vertices starting at index (j1 + 2) % 3; for example, j1 = 0 gives vertices 2, 0, 1.
            MeshTriangle triangle = edge.getTriangles()[1];
            int j1 = triangle.indexOfEdge(edge);
            if (!GeometryUtils.isConvexQuad(edge.getTriangles()[0].getOppositeVertex(edge), triangle.getVertices()[(j1 + 2) % 3],
                    triangle.getVertices()[j1], triangle.getVertices()[(j1 + 1) % 3])) {
                if (badTriangles.indexOf(edge.getTriangles()[0]) < 0)
                    badTriangles.add(edge.getTriangles()[0]);
                if (badTriangles.indexOf(edge.getTriangles()[1]) < 0)
                    badTriangles.add(edge.getTriangles()[1]);
            }
        }
        legalizeEdges(badTriangles);
    }

    /**
     * Scans the triangles in source.getTextRect() for one whose edgeAfterVertex(source) is crossed
     * by the segment from source to the constraint's end; a result of 1 from
     * intersectSegmentsPoint counts as a hit and breaks the loop, so j still names that triangle.
     */
    private Walker insertIntoTriangle(VertexLocation walker, Edge si, TriangulationState state) {
        ShapeVertex source = walker.getVertex();
        int j = 0;
        ShapeVertex pointOfIntersection = null;
        Edge edge0 = null;
        for (j = 0; j < source.getTextRect().getSize(); j++) {
            edge0 = source.getTextRect().getElement(j).edgeAfterVertex(source);
            ShapeVertex[] outValue = { pointOfIntersection };
            if (GeometryUtils.intersectSegmentsPoint(source, si.getVertices()[1], edge0.getVertices()[0], edge0.getVertices()[1],
                    outValue) == 1) {
                pointOfIntersection = outValue[0];
                break;
            }
            pointOfIntersection = outValue[0];
        }
        MeshTriangle it = source.getTextRect().getElement(j);
        // A crossing within relative 1e-7 of an end of edge0 is treated as passing through that
        // vertex rather than splitting the edge.
        ShapeVertex coincidentPoint = findCoincidentVertex(edge0, pointOfIntersection);
        if (coincidentPoint != null)
            return insertVertexInside(source, coincidentPoint, it);
        else
            return splitTriangleEdge(source, edge0, pointOfIntersection, it, state);
    }

    /**
     * Records a crossing inside edge0. The new point joins state points, s0 from it back to source
     * is a constrained piece, and e0 and e1, the two halves of edge0, keep edge0's flag. Each Flip
     * closes one side of s0 with the edge getOppositeEdge returns for source and that end of
     * edge0. The walk then continues on edge0 into the triangle beyond it.
     */
    private EdgeLocation splitTriangleEdge(ShapeVertex source, Edge edge0, ShapeVertex pointOfIntersection,
            MeshTriangle it, TriangulationState state) {
        state.getPoints().add(pointOfIntersection);
        Edge s0;
        state.getEdges().add(s0 = new Edge(pointOfIntersection, source));
        s0.setConstrained(true);
        Edge e0, e1;
        state.getEdges().add(e0 = new Edge(pointOfIntersection, edge0.getVertices()[0]));
        e0.setConstrained(edge0.isConstrained());
        state.getEdges().add(e1 = new Edge(pointOfIntersection, edge0.getVertices()[1]));
        e1.setConstrained(edge0.isConstrained());
        state.getContours().add(new Flip(source, pointOfIntersection, edge0.getVertices()[0], s0, e0,
                it.getOppositeEdge(source, edge0.getVertices()[0])));
        state.getContours().add(new Flip(source, pointOfIntersection, edge0.getVertices()[1], s0, e1,
                it.getOppositeEdge(source, edge0.getVertices()[1])));
        state.getPathEdges().add(edge0);
        state.getTriangles().add(it);
        return new EdgeLocation(edge0, pointOfIntersection, e0, e1, edge0.getOtherTriangle(it));
    }

    /**
     * The constraint runs from source straight to an existing vertex of triangle, so the edge
     * getOppositeEdge gives for that pair is flagged and the walk jumps to that vertex without
     * adding points.
     */
    private VertexLocation insertVertexInside(ShapeVertex source, ShapeVertex coincidentVertex,
            MeshTriangle triangle) {
        VertexLocation walker = new VertexLocation(coincidentVertex);
        triangle.getOppositeEdge(source, walker.getVertex()).setConstrained(true);
        return walker;
    }

    /**
     * Returns end 0 or end 1 of edge0 when its location matches the crossing within relative 1e-7,
     * checking end 0 first; null means the crossing lies strictly inside the edge.
     */
    private ShapeVertex findCoincidentVertex(Edge edge0, ShapeVertex pointOfIntersection) {
        if (GeometryUtils.isRelativelyEqualPoints(edge0.getVertices()[0].getPoint().getLocation(),
                pointOfIntersection.getPoint().getLocation(), 1e-7))
            return edge0.getVertices()[0];
        else if (GeometryUtils.isRelativelyEqualPoints(edge0.getVertices()[1].getPoint().getLocation(),
                pointOfIntersection.getPoint().getLocation(), 1e-7))
            return edge0.getVertices()[1];
        else
            return null;
    }

    /**
     * j is the slot of the edge the walker entered through; the other two slots, (j + 1) % 3 and
     * then (j + 2) % 3, are tested against the whole constraint from a to b. For example, entering
     * through slot 2 tests slot 0 and then slot 1.
     */
    private Walker handleEdgeSide(EdgeLocation walker, Edge si, TriangulationState state) {
        MeshTriangle triangle = walker.getTriangle();
        int j = 0;
        for (j = 0; j < 3; j++)
            if (triangle.getEdges()[j] == walker.getEdge())
                break;
        Edge edge0 = null;
        ShapeVertex pointOfIntersection = null;
        ShapeVertex a = si.getVertices()[0];
        ShapeVertex b = si.getVertices()[1];
        for (int k = 1; k <= 2; k++) {
            edge0 = triangle.getEdges()[(j + k) % 3];
            ShapeVertex[] outValue = { pointOfIntersection };
            if (GeometryUtils.intersectSegmentsPoint(a, b, edge0.getVertices()[0], edge0.getVertices()[1], outValue) == 1) {
                pointOfIntersection = outValue[0];
                break;
            }
            pointOfIntersection = outValue[0];
        }
        ShapeVertex coincidentPoint = findCoincidentVertex(edge0, pointOfIntersection);
        if (coincidentPoint != null)
            return flipToVertex(walker, coincidentPoint, state);
        else
            return splitWithVertex(walker, edge0, pointOfIntersection, state);
    }

    /**
     * The constraint leaves through the triangle's vertex pointOfIntersection. s0 joins the
     * current crossing Vi to that vertex, and the walker's two halves are swapped if needed so
     * that e0 touches end 0 of the entered edge sjk and e1 touches end 1, giving one Flip per end.
     */
    private VertexLocation flipToVertex(EdgeLocation walker, ShapeVertex pointOfIntersection,
            TriangulationState state) {
        MeshTriangle triangle = walker.getTriangle();
        Edge sjk = walker.getEdge();
        ShapeVertex Vi = walker.getVertex();
        Edge s0;
        state.getEdges().add(s0 = new Edge(Vi, pointOfIntersection));
        s0.setConstrained(true);
        Edge e0, e1;
        if (walker.getFirstEdge().getVertices()[0] != sjk.getVertices()[0]
                && walker.getFirstEdge().getVertices()[1] != sjk.getVertices()[0]) {
            e0 = walker.getSecondEdge();
            e1 = walker.getFirstEdge();
        } else {
            e0 = walker.getFirstEdge();
            e1 = walker.getSecondEdge();
        }
        state.getContours().add(
                new Flip(pointOfIntersection, Vi, sjk.getVertices()[0], s0, e0, triangle.getOppositeEdge(pointOfIntersection,
                        sjk.getVertices()[0])));
        state.getContours().add(
                new Flip(pointOfIntersection, Vi, sjk.getVertices()[1], s0, e1, triangle.getOppositeEdge(pointOfIntersection,
                        sjk.getVertices()[1])));
        state.getTriangles().add(triangle);
        return new VertexLocation(pointOfIntersection);
    }

    /**
     * With a opposite the exit edge edge0, b opposite the entry edge sjk, and k the remaining
     * vertex, sjk joins a and k and edge0 joins b and k. The piece st from crossing i to the new
     * point therefore cuts off triangle (i, point, k) and leaves the quad a, b, point, i.
     */
    private EdgeLocation splitWithVertex(EdgeLocation walker, Edge edge0, ShapeVertex pointOfIntersection,
            TriangulationState state) {
        MeshTriangle triangle = walker.getTriangle();
        Edge sjk = walker.getEdge();
        ShapeVertex a = triangle.getOppositeVertex(edge0);
        ShapeVertex b = triangle.getOppositeVertex(sjk);
        ShapeVertex k = null;
        for (int i = 0; i < 3; i++)
            if (triangle.getVertices()[i] != a && triangle.getVertices()[i] != b) {
                k = triangle.getVertices()[i];
                break;
            }
        Edge e1 = null;
        Edge e2 = null;
        Edge s1 = walker.getFirstEdge();
        Edge s2 = walker.getSecondEdge();
        if (s1.getVertices()[0] == k || s1.getVertices()[1] == k) {
            e1 = s1;
            e2 = s2;
        } else if (s2.getVertices()[0] == k || s2.getVertices()[1] == k) {
            e1 = s2;
            e2 = s1;
        }
        ShapeVertex i = walker.getVertex();
        state.getPoints().add(pointOfIntersection);
        Edge s;
        // s and t are edge0's halves toward k and toward b, and both keep its flag; st is the
        // constrained piece.
        state.getEdges().add(s = new Edge(k, pointOfIntersection));
        s.setConstrained(edge0.isConstrained());
        Edge st;
        state.getEdges().add(st = new Edge(i, pointOfIntersection));
        st.setConstrained(true);
        Edge t;
        state.getEdges().add(t = new Edge(pointOfIntersection, b));
        t.setConstrained(edge0.isConstrained());
        // The quad gets diagonal i to b when the order a, b, point, i passes isConvexQuad,
        // otherwise diagonal point to a when b, a, i, point passes; each case adds edge u and two
        // Flip triangles.
        if (GeometryUtils.isConvexQuad(a, b, pointOfIntersection, i)) {
            Edge u;
            state.getEdges().add(u = new Edge(i, b));
            state.getContours().add(new Flip(a, b, i, triangle.edgeAfterVertex(k), u, e2));
            state.getContours().add(new Flip(b, pointOfIntersection, i, t, st, u));
        } else if (GeometryUtils.isConvexQuad(b, a, i, pointOfIntersection)) {
            Edge u;
            state.getEdges().add(u = new Edge(pointOfIntersection, a));
            state.getContours().add(new Flip(a, b, pointOfIntersection, triangle.edgeAfterVertex(k), u, t));
            state.getContours().add(new Flip(a, pointOfIntersection, i, e2, st, u));
        }
        state.getPathEdges().add(edge0);
        state.getTriangles().add(triangle);
        state.getContours().add(new Flip(i, pointOfIntersection, k, e1, st, s));
        return new EdgeLocation(edge0, pointOfIntersection, t, s, edge0.getOtherTriangle(triangle));
    }

    /**
     * stack works as a growing queue. Each unconstrained interior edge of each triangle is tested
     * using ve from this triangle at the edge's index, and va, vb, vc from the neighbour rotated
     * around its own index. Replacement triangles are appended, so they are tested as well.
     */
    private void legalizeEdges(TriangleList stack) {
        for (int j = 0; j < stack.getSize(); j++) {
            for (int k = 0; k < 3; k++) {
                Edge e = stack.getElement(j).getEdges()[k];
                if (e.isConstrained())
                    continue;
                if (e.getTriangles()[0] != null && e.getTriangles()[1] != null) {
                    MeshTriangle tp = e.getOtherTriangle(stack.getElement(j));
                    int jp = stack.getElement(j).indexOfEdge(e);
                    int jpp = tp.indexOfEdge(e);
                    ShapeVertex ve = stack.getElement(j).getVertices()[jp];
                    ShapeVertex va = tp.getVertices()[(jpp + 2) % 3];
                    ShapeVertex vb = tp.getVertices()[jpp];
                    ShapeVertex vc = tp.getVertices()[(jpp + 1) % 3];
                    Edge sac = stack.getElement(j).edgeAfterVertex(vc);
                    Edge stc = tp.edgeAfterVertex(vc);
                    Edge sab = tp.edgeAfterVertex(va);
                    Edge sbc = stack.getElement(j).edgeAfterVertex(va);
                    // Replace the shared edge by the other diagonal of the quad
                    if (!GeometryUtils.isConvexQuad(ve, va, vb, vc)) {
                        Edge sbe = new Edge(ve, vb);
                        // unlinkEdge leaves e's own triangle slots set, so both old triangles can
                        // still be read from e and dropped from the stack; passing true keeps the
                        // outer edges in the mesh list.
                        MeshUtil.unlinkEdge(mesh, e, true);
                        stack.remove(e.getTriangles()[0]);
                        stack.remove(e.getTriangles()[1]);
                        mesh.getEdges().insertSorted(sbe);
                        MeshTriangle t2;
                        mesh.getTriangles().add(t2 = new MeshTriangle(ve, va, vb, sac, stc, sbe));
                        stack.add(t2);
                        MeshTriangle t3;
                        mesh.getTriangles().add(t3 = new MeshTriangle(vb, vc, ve, sab, sbc, sbe));
                        stack.add(t3);
                        // Stepping back by two, plus the loop increment, resumes one index
                        // earlier, so j = 5 resumes at 4; break is needed because this triangle
                        // has been replaced.
                        if (j > 0)
                            j -= 2;
                        break;
                    }
                }
            }
        }
        stack.clear();
    }
}
