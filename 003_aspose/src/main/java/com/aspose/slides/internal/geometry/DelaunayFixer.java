/*
 * Inserts each required edge into a triangle mesh and then restores the in-circle property around
 * it. For each edge of mesh.getEdges(), triangulate walks from the edge's first vertex toward its
 * second. flipStep switches between PivotStep (the walk sits on a vertex) and FlipResult (the walk
 * has just crossed an edge at a new point). Each step records new points, edges, removed edges,
 * removed triangles and flip candidates in a FlipContext. After a walk, the edge is either split
 * at a point found by findFlipEdge and walked again, or the context's queue goes to
 * flipEdgesUntilStable; legalizeEdges runs the same flipping over the boundary edges at the end.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.conversion.ValueConverter;

final class DelaunayFixer {
    /**
     * Shared by every method; its edge list, boundary edge list and triangle list are read and
     * changed in place.
     */
    private EncryptedSummary mesh;

    public DelaunayFixer(EncryptedSummary mesh) {
        this.mesh = mesh;
    }

    public final void triangulate() {
        // The boundary edges are sorted once, before any EdgeLookup.find call; edges added later
        // by flipEdgesUntilStable come after this sort.
        mesh.getBoundaryEdges().sort(new Edge.Builder());
        // The size is read again on each pass because splitting inserts an extra edge into this
        // list.
        for (int i = 0; i < mesh.getEdges().size(); i++) {
            Edge edge = mesh.getEdges().get(i);
            Edge shared = EdgeLookup.find(edge, mesh.getBoundaryEdges());
            // An edge that already exists among the boundary edges only gets its constraint flag
            // set, and no walk is done for it.
            if (shared != null) {
                shared.setConstraint(true);
            }
            if (shared == null) {
                FlipContext context = new FlipContext(mesh);
                int iterations = 0;
                // The walk is capped at six steps per unit of mesh.getDimensions().getCount(); for
                // a count of 10, the 61st step throws.
                int maxIterations = 6 * mesh.getDimensions().getCount();
                // The walk stops when flipStep returns null or when the step's point is the edge's
                // second vertex.
                FlipStep step = new PivotStep(edge.getVertices()[0]);
                do {
                    step = flipStep(edge, step, context);
                    if (++iterations > maxIterations) {
                        throw new com.aspose.slides.exceptions.Exception("Infinite loop");
                    }
                } while (step != null && step.getPoint() != edge.getVertices()[1]);
                Point[] out = new Point[]{null};
                boolean found = findFlipEdge(context.getNewEdges(), context.getPoints(), out);
                Point apex = out[0];
                if (found) {
                    // split the edge at the found point and process both halves again
                    Edge first = new Edge(edge.getVertices()[0], apex);
                    Edge second = new Edge(apex, edge.getVertices()[1]);
                    mesh.getEdges().set(i, first);
                    mesh.getEdges().insert(i + 1, second);
                    // i-- cancels the loop's i++, so the first half, now at index i, is walked
                    // next and the second half right after it.
                    i--;
                } else {
                    // With no split point, the triangles queued in the context are flipped until
                    // they pass the in-circle test.
                    flipEdgesUntilStable(context.getQueue());
                }
            }
        }
        // Runs only after every edge has been handled, over all boundary edges, including those
        // added by flips.
        legalizeEdges();
    }

    /**
     * Picks the handler by the step's runtime type; a step that is neither PivotStep nor
     * FlipResult yields null, which ends the walk in triangulate.
     */
    private FlipStep flipStep(Edge edge, FlipStep step, FlipContext context) {
        if (ValueConverter.isInstanceOf(step, PivotStep.class)) {
            return flipWithNeighbor((PivotStep) step, edge, context);
        }
        if (ValueConverter.isInstanceOf(step, FlipResult.class)) {
            return flipAlongEdge((FlipResult) step, edge, context);
        }
        return null;
    }

    /**
     * Returns the first endpoint, vertex 0 before vertex 1, of a new edge that has a mark value of
     * exactly 0.0 and that points.classify rates below zero; out[0] is null when there is none.
     */
    private boolean findFlipEdge(EdgeList edges, PointSet points, Point[] out) {
        for (int i = 0; i < edges.size(); i++) {
            Edge edge = edges.get(i);
            if (edge.getMarkValue() == 0.0D) {
                if (points.classify(edge.getVertices()[0]) < 0) {
                    out[0] = edge.getVertices()[0];
                    return true;
                }
                if (points.classify(edge.getVertices()[1]) < 0) {
                    out[0] = edge.getVertices()[1];
                    return true;
                }
            }
        }
        out[0] = null;
        return false;
    }

    private void legalizeEdges() {
        TriangleQueue queue = new TriangleQueue();
        for (int i = 0; i < mesh.getBoundaryEdges().size(); i++) {
            Edge edge = mesh.getBoundaryEdges().get(i);
            if (!edge.isConstraint() && edge.getTriangles()[0] != null && edge.getTriangles()[1] != null) {
                Triangle triangle = edge.getTriangles()[1];
                int index = triangle.getOppositeIndex(edge);
                // The test takes the vertex of triangle 0 opposite the edge, then triangle 1's
                // vertices starting two slots after its opposite index; with index 1 the order is
                // vertices 0, 1, 2.
                if (!Predicates.isInCircle(edge.getTriangles()[0].getOppositeVertex(edge), triangle.getVertices()[(index + 2) % 3], triangle.getVertices()[index], triangle.getVertices()[(index + 1) % 3])) {
                    // These indexOf checks keep a triangle from being queued twice when it borders
                    // more than one failing edge.
                    if (queue.indexOf(edge.getTriangles()[0]) < 0) {
                        queue.add(edge.getTriangles()[0]);
                    }
                    if (queue.indexOf(edge.getTriangles()[1]) < 0) {
                        queue.add(edge.getTriangles()[1]);
                    }
                }
            }
        }
        flipEdgesUntilStable(queue);
    }

    /**
     * Finds which triangle around pivot point p the segment from p to the edge's second vertex
     * crosses. It tests the edge after p in each triangle and stops at the first test where
     * intersectSegments returns 1, leaving the crossing point in other.
     */
    private FlipStep flipWithNeighbor(PivotStep pivot, Edge edge, FlipContext context) {
        Point p = pivot.getPoint();
        Point other = null;
        Edge candidate = null;
        int i;
        for (i = 0; i < p.getTriangles().size(); i++) {
            candidate = p.getTriangles().get_Item(i).getEdgeAfter(p);
            Point[] out = new Point[]{other};
            int hit = (Predicates.intersectSegments(p, edge.getVertices()[1], candidate.getVertices()[0], candidate.getVertices()[1], out) == 1) ? 1 : 0;
            other = out[0];
            if (hit != 0) {
                break;
            }
        }
        // i is the index where the loop broke, so this is the triangle that owns candidate.
        Triangle triangle = p.getTriangles().get_Item(i);
        // A crossing at the position of an existing vertex, within 1e-7, snaps to that vertex
        // instead of splitting the edge.
        Point joined = findSharedVertex(candidate, other);
        if (joined != null) {
            return createEdgeTriangle(p, joined, triangle);
        }
        return splitEdge(p, candidate, other, triangle, context);
    }

    /**
     * The segment from start crosses edge at the interior point other. other is recorded as a new
     * point, start-other becomes a constrained edge, and the two halves of edge keep edge's
     * constraint flag. Triangles (start, other, vertex 0) and (start, other, vertex 1) replace
     * triangle, and the result hands the walk on to the triangle beyond edge.
     */
    private FlipResult splitEdge(Point start, Edge edge, Point other, Triangle triangle, FlipContext context) {
        context.getPoints().add(other);
        Edge edgeA;
        context.getNewEdges().add(edgeA = new Edge(other, start));
        edgeA.setConstraint(true);
        Edge edgeB;
        context.getNewEdges().add(edgeB = new Edge(other, edge.getVertices()[0]));
        edgeB.setConstraint(edge.isConstraint());
        Edge edgeC;
        context.getNewEdges().add(edgeC = new Edge(other, edge.getVertices()[1]));
        edgeC.setConstraint(edge.isConstraint());
        context.getCandidates().add(new FlipCandidate(start, other, edge.getVertices()[0], edgeA, edgeB, triangle.findEdge(start, edge.getVertices()[0])));
        context.getCandidates().add(new FlipCandidate(start, other, edge.getVertices()[1], edgeA, edgeC, triangle.findEdge(start, edge.getVertices()[1])));
        context.getRemovedEdges().add(edge);
        context.getRemovedTriangles().add(triangle);
        return new FlipResult(edge, other, edgeB, edgeC, edge.getOtherTriangle(triangle));
    }

    /**
     * The segment passes through an existing vertex of triangle, so the edge from start to that
     * vertex is marked constrained and the walk continues from that vertex.
     */
    private PivotStep createEdgeTriangle(Point start, Point other, Triangle triangle) {
        PivotStep pivot = new PivotStep(other);
        triangle.findEdge(start, pivot.getPoint()).setConstraint(true);
        return pivot;
    }

    /**
     * Returns null when either argument is null; vertex 0 is checked before vertex 1, so it wins
     * when both lie within tolerance.
     */
    private Point findSharedVertex(Edge edge, Point other) {
        // The X, Y and Z coordinates are compared, each with a tolerance of 1e-7.
        if (edge != null && other != null && Predicates.nearlyEqual(edge.getVertices()[0].getPosition().getX(), other.getPosition().getX(), 1.0E-7D) && Predicates.nearlyEqual(edge.getVertices()[0].getPosition().getY(), other.getPosition().getY(), 1.0E-7D) && Predicates.nearlyEqual(edge.getVertices()[0].getPosition().getZ(), other.getPosition().getZ(), 1.0E-7D)) {
            return edge.getVertices()[0];
        }
        if (edge != null && other != null && Predicates.nearlyEqual(edge.getVertices()[1].getPosition().getX(), other.getPosition().getX(), 1.0E-7D) && Predicates.nearlyEqual(edge.getVertices()[1].getPosition().getY(), other.getPosition().getY(), 1.0E-7D) && Predicates.nearlyEqual(edge.getVertices()[1].getPosition().getZ(), other.getPosition().getZ(), 1.0E-7D)) {
            return edge.getVertices()[1];
        }
        return null;
    }

    private FlipStep flipAlongEdge(FlipResult result, Edge edge, FlipContext context) {
        Triangle triangle = result.getTriangle();
        int i;
        // Finds the slot of the edge just crossed; with that edge in slot 1, the loop below tests
        // slots 2 and 0, the edges the segment can leave by.
        for (i = 0; i < 3 && triangle.getEdges()[i] != result.getEdge(); i++) {
        }
        Edge candidate = null;
        Point other = null;
        Point p0 = edge.getVertices()[0];
        Point p1 = edge.getVertices()[1];
        // Unlike flipWithNeighbor, each edge is tested against the whole inserted edge from p0 to
        // p1.
        for (int i1 = 1; i1 <= 2; i1++) {
            candidate = triangle.getEdges()[(i + i1) % 3];
            Point[] out = {other};
            int hit = (Predicates.intersectSegments(p0, p1, candidate.getVertices()[0], candidate.getVertices()[1], out) == 1) ? 1 : 0;
            other = out[0];
            if (hit != 0) {
                break;
            }
        }
        Point joined = findSharedVertex(candidate, other);
        if (joined != null) {
            return flipEdgeOnce(result, joined, context);
        }
        return flipEdgeSecondary(result, candidate, other, context);
    }

    /**
     * The segment ends its crossing at the existing vertex other. The piece from the last crossing
     * point p to other becomes a constrained edge, and triangle is replaced by one candidate on
     * each side of that piece.
     */
    private PivotStep flipEdgeOnce(FlipResult result, Point other, FlipContext context) {
        Triangle triangle = result.getTriangle();
        Edge edge = result.getEdge();
        Point p = result.getPoint();
        Edge edgeA;
        context.getNewEdges().add(edgeA = new Edge(p, other));
        edgeA.setConstraint(true);
        Edge edgeB;
        Edge edgeC;
        // edgeB must be the half of the crossed edge that touches the crossed edge's vertex 0; if
        // the left half does not touch it, the right half is used.
        if (result.getLeftEdge().getVertices()[0] != edge.getVertices()[0] && result.getLeftEdge().getVertices()[1] != edge.getVertices()[0]) {
            edgeB = result.getRightEdge();
            edgeC = result.getLeftEdge();
        } else {
            edgeB = result.getLeftEdge();
            edgeC = result.getRightEdge();
        }
        context.getCandidates().add(new FlipCandidate(other, p, edge.getVertices()[0], edgeA, edgeB, triangle.findEdge(other, edge.getVertices()[0])));
        context.getCandidates().add(new FlipCandidate(other, p, edge.getVertices()[1], edgeA, edgeC, triangle.findEdge(other, edge.getVertices()[1])));
        context.getRemovedTriangles().add(triangle);
        return new PivotStep(other);
    }

    /**
     * The segment leaves triangle through edge at a new interior point other. a is the vertex
     * opposite edge, b is the vertex opposite the edge crossed before, and c is the vertex both
     * edges share.
     */
    private FlipResult flipEdgeSecondary(FlipResult result, Edge edge, Point other, FlipContext context) {
        Triangle triangle = result.getTriangle();
        Edge oldEdge = result.getEdge();
        Point a = triangle.getOppositeVertex(edge);
        Point b = triangle.getOppositeVertex(oldEdge);
        Point c = null;
        for (int i = 0; i < 3; i++) {
            if (triangle.getVertices()[i] != a && triangle.getVertices()[i] != b) {
                c = triangle.getVertices()[i];
                break;
            }
        }
        Edge e1 = null;
        Edge e2 = null;
        Edge left = result.getLeftEdge();
        Edge right = result.getRightEdge();
        // e1 is the half of the old edge ending at c, and e2 is the half ending at a.
        if (left.getVertices()[0] == c || left.getVertices()[1] == c) {
            e1 = left;
            e2 = right;
        } else if (right.getVertices()[0] == c || right.getVertices()[1] == c) {
            e1 = right;
            e2 = left;
        }
        Point q = result.getPoint();
        context.getPoints().add(other);
        Edge edgeA;
        // c-other and other-b are halves of edge and keep its flag; q-other is part of the
        // inserted segment and is constrained.
        context.getNewEdges().add(edgeA = new Edge(c, other));
        edgeA.setConstraint(edge.isConstraint());
        Edge edgeB;
        context.getNewEdges().add(edgeB = new Edge(q, other));
        edgeB.setConstraint(true);
        Edge edgeC;
        context.getNewEdges().add(edgeC = new Edge(other, b));
        edgeC.setConstraint(edge.isConstraint());
        // The quadrilateral a, b, other, q that remains after triangle (q, other, c) is cut off is
        // split by diagonal q-b when isInCircle(a, b, other, q) holds, or by other-a when
        // isInCircle(b, a, q, other) holds.
        if (Predicates.isInCircle(a, b, other, q)) {
            Edge edgeD;
            context.getNewEdges().add(edgeD = new Edge(q, b));
            context.getCandidates().add(new FlipCandidate(a, b, q, triangle.getEdgeAfter(c), edgeD, e2));
            context.getCandidates().add(new FlipCandidate(b, other, q, edgeC, edgeB, edgeD));
        } else if (Predicates.isInCircle(b, a, q, other)) {
            Edge edgeD;
            context.getNewEdges().add(edgeD = new Edge(other, a));
            context.getCandidates().add(new FlipCandidate(a, b, other, triangle.getEdgeAfter(c), edgeD, edgeC));
            context.getCandidates().add(new FlipCandidate(a, other, q, e2, edgeB, edgeD));
        }
        context.getRemovedEdges().add(edge);
        context.getRemovedTriangles().add(triangle);
        // Triangle (q, other, c) on c's side is queued in every case.
        context.getCandidates().add(new FlipCandidate(q, other, c, e1, edgeB, edgeA));
        // edgeC and edgeA are the halves of edge, passed on as the left and right edges for the
        // next step.
        return new FlipResult(edge, other, edgeC, edgeA, edge.getOtherTriangle(triangle));
    }

    /**
     * Scans the queue in order. For each unconstrained edge shared by two triangles, the queued
     * triangle's opposite vertex p1 is tested against the neighbour's vertices p2, p3 and p4,
     * where p3 is opposite the edge. A failed test replaces both triangles with (p1, p2, p3) and
     * (p3, p4, p1), which share the new diagonal p1-p3.
     */
    private void flipEdgesUntilStable(TriangleQueue queue) {
        // limit uses the queue size at entry: with 4 triangles queued, back-steps stop once more
        // than 24 flips have been made, and the scan then only moves forward.
        int limit = 6 * queue.size();
        int flips = 0;
        for (int i = 0; i < queue.size(); i++) {
            for (int j = 0; j < 3; j++) {
                Edge edge = queue.get(i).getEdges()[j];
                if (!edge.isConstraint() && edge.getTriangles()[0] != null && edge.getTriangles()[1] != null) {
                    Triangle triangle = edge.getOtherTriangle(queue.get(i));
                    int index = queue.get(i).getOppositeIndex(edge);
                    int otherIndex = triangle.getOppositeIndex(edge);
                    Point p1 = queue.get(i).getVertices()[index];
                    Point p2 = triangle.getVertices()[(otherIndex + 2) % 3];
                    Point p3 = triangle.getVertices()[otherIndex];
                    Point p4 = triangle.getVertices()[(otherIndex + 1) % 3];
                    // e2 to e5 are the four outer edges of the pair, read before the old triangles
                    // are dropped.
                    Edge e2 = queue.get(i).getEdgeAfter(p4);
                    Edge e3 = triangle.getEdgeAfter(p4);
                    Edge e4 = triangle.getEdgeAfter(p2);
                    Edge e5 = queue.get(i).getEdgeAfter(p2);
                    if (!Predicates.isInCircle(p1, p2, p3, p4)) {
                        Edge flipped = new Edge(p1, p3);
                        // The old edge is flagged through MeshEditor, and the new diagonal joins
                        // the boundary edges, so later passes over them see it.
                        MeshEditor.setEdgeFlag(mesh, edge, true);
                        queue.remove(edge.getTriangles()[0]);
                        queue.remove(edge.getTriangles()[1]);
                        mesh.getBoundaryEdges().add(flipped);
                        Triangle t2;
                        mesh.getTriangles().add(t2 = new Triangle(p1, p2, p3, e2, e3, flipped));
                        queue.add(t2);
                        Triangle t3;
                        mesh.getTriangles().add(t3 = new Triangle(p3, p4, p1, e4, e5, flipped));
                        queue.add(t3);
                        // step back to recheck earlier triangles, bounded by the flip limit
                        if (i > 0 && flips <= limit) {
                            // Together with the for loop's i++, the scan resumes one slot earlier:
                            // at i = 3 it continues at 2.
                            i -= 2;
                        }
                        flips++;
                        // The triangle at i has just been removed from the queue, so its remaining
                        // edges are not read.
                        break;
                    }
                }
            }
        }
        queue.clear();
    }
}
