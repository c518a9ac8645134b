/*
 * Turns a set of point rings into triangle meshes by ear clipping. triangulate ranks each ring by
 * how many larger rings enclose its first point. Rings at even depth become outer rings, and the
 * rings one level deeper inside them become their holes, giving one mesh per outer ring. Each
 * outer ring and its holes become one circular doubly linked list of Node objects: holes are
 * spliced in by two-way bridge edges, then ears are cut off, with fall-back passes when none is
 * found. The node list is rebuilt for each outer ring.
 */
package com.aspose.slides.internal.geometry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Triangulates a polygon set by ear clipping. The rings are sorted by even-odd nesting into outer
 * rings and holes; each hole is joined to the ring around it by a bridge edge, and the resulting
 * single ring is cut into triangles, with fall-back passes that drop degenerate points, cut off
 * small self-intersections and split the ring along a valid diagonal.
 */
public final class XmlSource {
    private final EncryptedSummary polygons;

    public XmlSource(EncryptedSummary polygons) {
        this.polygons = polygons;
    }

    /** One mesh per outer ring; rings that give no triangle give no mesh. */
    public SourceVector triangulate() {
        SourceVector result = new SourceVector();
        List<List<Point>> rings = polygons.getRings();
        int n = rings.size();
        // Holds the shoelace sum, which is twice the signed area; only its magnitude is compared,
        // to decide which ring can enclose which.
        double[] area = new double[n];
        int[] depth = new int[n];
        for (int i = 0; i < n; i++) {
            area[i] = signedArea(rings.get(i));
        }
        // A ring's depth counts the strictly larger rings that contain its first point. For
        // example, a square holding a hole that holds an island gives depths 0, 1 and 2, so the
        // square and the island are outer rings and the hole goes to the square.
        for (int i = 0; i < n; i++) {
            Point probe = rings.get(i).get(0);
            for (int j = 0; j < n; j++) {
                if (j != i && Math.abs(area[j]) > Math.abs(area[i]) && contains(rings.get(j), probe.getX(), probe.getY())) {
                    depth[i]++;
                }
            }
        }
        for (int i = 0; i < n; i++) {
            // Odd depths are holes and only appear in the hole list of a ring one level up.
            if ((depth[i] & 1) != 0) {
                continue;
            }
            List<List<Point>> holes = new ArrayList<List<Point>>();
            for (int j = 0; j < n; j++) {
                if (depth[j] != depth[i] + 1 || !contains(rings.get(i), rings.get(j).get(0).getX(), rings.get(j).get(0).getY())) {
                    continue;
                }
                // the hole belongs to the smallest ring one level up around it
                boolean nearest = true;
                for (int k = 0; k < n; k++) {
                    if (k != i && depth[k] == depth[i] && Math.abs(area[k]) < Math.abs(area[i])
                            && contains(rings.get(k), rings.get(j).get(0).getX(), rings.get(j).get(0).getY())) {
                        nearest = false;
                    }
                }
                if (nearest) {
                    holes.add(rings.get(j));
                }
            }
            ByteSource mesh = triangulate(rings.get(i), holes);
            // A ring left with fewer than three usable nodes gives no face, and its mesh is
            // dropped.
            if (mesh.getTriangles().getCount() > 0) {
                result.add(mesh);
            }
        }
        return result;
    }

    private ByteSource triangulate(List<Point> outer, List<List<Point>> holes) {
        ByteSource mesh = new ByteSource();
        // Vertices are the outer points followed by each hole's points, while face corners come
        // from each point's getIndex, carried in Node.i.
        for (Point p : outer) {
            mesh.getVertices().add(p);
        }
        for (List<Point> hole : holes) {
            for (Point p : hole) {
                mesh.getVertices().add(p);
            }
        }

        List<int[]> triangles = new ArrayList<int[]>();
        Node outerNode = linkedList(outer, true);
        // An empty ring gives null. next == prev means one or two nodes are left, so the mesh
        // keeps its vertices and gets no faces.
        if (outerNode == null || outerNode.next == outerNode.prev) {
            return mesh;
        }
        if (!holes.isEmpty()) {
            outerNode = eliminateHoles(holes, outerNode);
        }
        earcutLinked(outerNode, triangles, 0);
        for (int[] t : triangles) {
            mesh.getTriangles().add(new ByteSource.Face(t[0], t[1], t[2]));
        }
        return mesh;
    }

    private static final class Node {
        final int i;
        final double x;
        final double y;
        Node prev;
        Node next;
        /**
         * Marks a single-point hole; filterPoints never removes such a node, even when it repeats
         * or lines up with its neighbours.
         */
        boolean steiner;

        Node(int i, double x, double y) {
            this.i = i;
            this.x = x;
            this.y = y;
        }
    }

    private static double signedArea(List<Point> ring) {
        double sum = 0;
        // j trails i by one, so every edge is visited, including the closing one. For
        // (0,0),(1,0),(1,1),(0,1) the terms are 0, 0, 1, 1 and the sum is 2.
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            sum += ring.get(j).getX() * ring.get(i).getY() - ring.get(i).getX() * ring.get(j).getY();
        }
        return sum;
    }

    private static boolean contains(List<Point> ring, double x, double y) {
        // Even-odd test along a ray from (x, y) toward +x: each edge that spans y and crosses the
        // ray to the right flips the result.
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            Point a = ring.get(i);
            Point b = ring.get(j);
            if ((a.getY() > y) != (b.getY() > y)
                    && x < (b.getX() - a.getX()) * (y - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** A circular list of the ring, counter-clockwise for an outer ring and clockwise for a hole. */
    private static Node linkedList(List<Point> ring, boolean counterClockwise) {
        Node last = null;
        // Points are appended in ring order when the orientation already matches and in reverse
        // otherwise. As a result, outer lists wind counter-clockwise and hole lists clockwise, as
        // area and isEar expect.
        if (counterClockwise == (signedArea(ring) > 0)) {
            for (Point p : ring) {
                last = insertNode(p, last);
            }
        } else {
            for (int k = ring.size() - 1; k >= 0; k--) {
                last = insertNode(ring.get(k), last);
            }
        }
        // A ring whose last point repeats its first loses that closing copy, and the first node is
        // returned instead.
        if (last != null && equals(last, last.next)) {
            removeNode(last);
            last = last.next;
        }
        return last;
    }

    /**
     * Each new node goes right after last, so inserting in order keeps the ring order; the first
     * node links to itself.
     */
    private static Node insertNode(Point p, Node last) {
        Node node = new Node(p.getIndex(), p.getX(), p.getY());
        if (last == null) {
            node.prev = node;
            node.next = node;
        } else {
            node.next = last.next;
            node.prev = last;
            last.next.prev = node;
            last.next = node;
        }
        return node;
    }

    private static void removeNode(Node p) {
        p.next.prev = p.prev;
        p.prev.next = p.next;
    }

    private static boolean equals(Node a, Node b) {
        return a.x == b.x && a.y == b.y;
    }

    /** Twice the signed area of the triangle; negative when p, q, r turn left. */
    private static double area(Node p, Node q, Node r) {
        // For example, p=(0,0), q=(1,0), r=(1,1) gives 0*0 - 1*1 = -1, a left turn; on a
        // counter-clockwise ring a negative value marks a convex corner.
        return (q.y - p.y) * (r.x - q.x) - (q.x - p.x) * (r.y - q.y);
    }

    /**
     * Removes nodes that repeat their successor or lie on a straight line between their
     * neighbours. After each removal it steps back to the predecessor and continues until a full
     * loop from end removes nothing; a null end means the whole ring. Returns the last node kept.
     */
    private static Node filterPoints(Node start, Node end) {
        if (start == null) {
            return null;
        }
        if (end == null) {
            end = start;
        }
        Node p = start;
        boolean again;
        do {
            again = false;
            if (!p.steiner && (equals(p, p.next) || area(p.prev, p, p.next) == 0)) {
                removeNode(p);
                p = end = p.prev;
                // A lone node equals its own successor, so without this stop it would be removed
                // again forever.
                if (p == p.next) {
                    break;
                }
                again = true;
            } else {
                p = p.next;
            }
        } while (again || p != end);
        return end;
    }

    /**
     * Cuts ears while at least three nodes remain, moving two nodes on after each cut and
     * restarting the loop count there. When a full loop finds no ear, pass 0 retries after
     * filterPoints, pass 1 after cureLocalIntersections, and pass 2 splits the ring. The recursive
     * call then handles the rest.
     */
    private void earcutLinked(Node ear, List<int[]> triangles, int pass) {
        if (ear == null) {
            return;
        }
        Node stop = ear;
        while (ear.prev != ear.next) {
            Node prev = ear.prev;
            Node next = ear.next;
            if (isEar(ear)) {
                triangles.add(new int[]{prev.i, ear.i, next.i});
                removeNode(ear);
                ear = next.next;
                stop = next.next;
                continue;
            }
            ear = next;
            if (ear == stop) {
                if (pass == 0) {
                    earcutLinked(filterPoints(ear, null), triangles, 1);
                } else if (pass == 1) {
                    ear = cureLocalIntersections(filterPoints(ear, null), triangles);
                    earcutLinked(ear, triangles, 2);
                } else if (pass == 2) {
                    splitEarcut(ear, triangles);
                }
                break;
            }
        }
    }

    /**
     * An ear is a convex corner (area < 0) whose triangle contains no reflex or flat ring vertex,
     * edges included; only nodes from c.next round to before a are tested.
     */
    private static boolean isEar(Node ear) {
        Node a = ear.prev;
        Node b = ear;
        Node c = ear.next;
        if (area(a, b, c) >= 0) {
            return false;
        }
        Node p = c.next;
        while (p != a) {
            if (pointInTriangle(a.x, a.y, b.x, b.y, c.x, c.y, p.x, p.y) && area(p.prev, p, p.next) >= 0) {
                return false;
            }
            p = p.next;
        }
        return true;
    }

    /**
     * Where edge a–p crosses edge p.next–b, the nodes p and p.next form a small twisted loop.
     * Emitting triangle a, p, b and dropping both nodes joins a to b directly. The scan restarts
     * at b after each cut.
     */
    private static Node cureLocalIntersections(Node start, List<int[]> triangles) {
        Node p = start;
        do {
            Node a = p.prev;
            Node b = p.next.next;
            if (!equals(a, b) && intersects(a, p, p.next, b) && locallyInside(a, b) && locallyInside(b, a)) {
                triangles.add(new int[]{a.i, p.i, b.i});
                removeNode(p);
                removeNode(p.next);
                p = start = b;
            }
            p = p.next;
        } while (p != start);
        return filterPoints(p, null);
    }

    /**
     * Tries each pair of nodes at least two steps apart. The first valid diagonal splits the ring
     * in two, and each half is filtered and clipped again from pass 0. If no pair qualifies, the
     * remaining nodes give no more triangles.
     */
    private void splitEarcut(Node start, List<int[]> triangles) {
        Node a = start;
        do {
            Node b = a.next.next;
            while (b != a.prev) {
                // Nodes with equal i are copies made by splitPolygon, so they are never joined to
                // each other.
                if (a.i != b.i && isValidDiagonal(a, b)) {
                    Node c = splitPolygon(a, b);
                    a = filterPoints(a, a.next);
                    c = filterPoints(c, c.next);
                    earcutLinked(a, triangles, 0);
                    earcutLinked(c, triangles, 0);
                    return;
                }
                b = b.next;
            }
            a = a.next;
        } while (a != start);
    }

    /**
     * Holes are bridged in order of their leftmost point, by x then y. Each bridge search runs on
     * the ring already merged with the earlier holes, so a later hole can bridge to an earlier
     * hole's nodes.
     */
    private static Node eliminateHoles(List<List<Point>> holes, Node outerNode) {
        List<Node> queue = new ArrayList<Node>();
        for (List<Point> hole : holes) {
            Node list = linkedList(hole, false);
            // An empty hole gives null and is skipped; a one-point hole links to itself and is
            // marked steiner.
            if (list == null) {
                continue;
            }
            if (list == list.next) {
                list.steiner = true;
            }
            queue.add(getLeftmost(list));
        }
        queue.sort(new Comparator<Node>() {
            @Override
            public int compare(Node a, Node b) {
                int c = Double.compare(a.x, b.x);
                return c != 0 ? c : Double.compare(a.y, b.y);
            }
        });
        for (Node hole : queue) {
            outerNode = eliminateHole(hole, outerNode);
        }
        return outerNode;
    }

    private static Node eliminateHole(Node hole, Node outerNode) {
        Node bridge = findHoleBridge(hole, outerNode);
        // When no edge lies to the left of the hole point, the hole is left out and its points get
        // no faces.
        if (bridge == null) {
            return outerNode;
        }
        Node bridgeReverse = splitPolygon(bridge, hole);
        filterPoints(bridgeReverse, bridgeReverse.next);
        return filterPoints(bridge, bridge.next);
    }

    /** The outer point that a hole's leftmost point can be joined to without crossing an edge. */
    private static Node findHoleBridge(Node hole, Node outerNode) {
        // First finds the nearest edge crossed by a ray from the hole point toward -x. For edge
        // (1,9)→(3,1) and hole point (5,5), the crossing is x = 1 + (5-9)*2/(-8) = 2, and m
        // becomes the end with the smaller x, (1,9).
        Node p = outerNode;
        double hx = hole.x;
        double hy = hole.y;
        double qx = Double.NEGATIVE_INFINITY;
        Node m = null;
        do {
            if (hy <= p.y && hy >= p.next.y && p.next.y != p.y) {
                double x = p.x + (hy - p.y) * (p.next.x - p.x) / (p.next.y - p.y);
                if (x <= hx && x > qx) {
                    qx = x;
                    m = p.x < p.next.x ? p : p.next;
                    // A crossing exactly at hx means the hole point lies on that edge, so its end
                    // m is used at once.
                    if (x == hx) {
                        return m;
                    }
                }
            }
            p = p.next;
        } while (p != outerNode);
        if (m == null) {
            return null;
        }

        // A ring vertex inside the triangle formed by the hole point, the crossing and m could
        // block the segment to m. The vertex there with the smallest angle to the ray is taken
        // instead, if it is locally inside; ties go to the larger x, then to sectorContainsSector.
        Node stop = m;
        double mx = m.x;
        double my = m.y;
        double tanMin = Double.POSITIVE_INFINITY;
        p = m;
        do {
            if (hx >= p.x && p.x >= mx && hx != p.x
                    && pointInTriangle(hy < my ? hx : qx, hy, mx, my, hy < my ? qx : hx, hy, p.x, p.y)) {
                double tan = Math.abs(hy - p.y) / (hx - p.x);
                if (locallyInside(p, hole)
                        && (tan < tanMin || (tan == tanMin && (p.x > m.x || (p.x == m.x && sectorContainsSector(m, p)))))) {
                    m = p;
                    tanMin = tan;
                }
            }
            p = p.next;
        } while (p != stop);
        return m;
    }

    private static boolean sectorContainsSector(Node m, Node p) {
        return area(m.prev, m, p.prev) < 0 && area(p.next, m, m.next) < 0;
    }

    private static Node getLeftmost(Node start) {
        Node p = start;
        Node leftmost = start;
        do {
            if (p.x < leftmost.x || (p.x == leftmost.x && p.y < leftmost.y)) {
                leftmost = p;
            }
            p = p.next;
        } while (p != start);
        return leftmost;
    }

    /**
     * Points on the triangle's edges count as inside, since each test uses >=.
     */
    private static boolean pointInTriangle(double ax, double ay, double bx, double by, double cx, double cy,
                                           double px, double py) {
        return (cx - px) * (ay - py) >= (ax - px) * (cy - py)
                && (ax - px) * (by - py) >= (bx - px) * (ay - py)
                && (bx - px) * (cy - py) >= (cx - px) * (by - py);
    }

    /**
     * a and b must not be ring neighbours, and the segment must cross no edge. Then either each
     * lies in the other's inner angle, the midpoint is inside and the two are not both collinear
     * with b.prev, or a and b share a position and both corners have positive area.
     */
    private static boolean isValidDiagonal(Node a, Node b) {
        return a.next.i != b.i && a.prev.i != b.i && !intersectsPolygon(a, b)
                && ((locallyInside(a, b) && locallyInside(b, a) && middleInside(a, b)
                && (area(a.prev, a, b.prev) != 0 || area(a, b.prev, b) != 0))
                || (equals(a, b) && area(a.prev, a, a.next) > 0 && area(b.prev, b, b.next) > 0));
    }

    /**
     * The segments cross when each one's ends lie on opposite sides of the other. A collinear end
     * also counts when onSegment finds it within the other segment's bounding box.
     */
    private static boolean intersects(Node p1, Node q1, Node p2, Node q2) {
        int o1 = sign(area(p1, q1, p2));
        int o2 = sign(area(p1, q1, q2));
        int o3 = sign(area(p2, q2, p1));
        int o4 = sign(area(p2, q2, q1));
        if (o1 != o2 && o3 != o4) {
            return true;
        }
        return (o1 == 0 && onSegment(p1, p2, q1)) || (o2 == 0 && onSegment(p1, q2, q1))
                || (o3 == 0 && onSegment(p2, p1, q2)) || (o4 == 0 && onSegment(p2, q1, q2));
    }

    private static boolean onSegment(Node p, Node q, Node r) {
        return q.x <= Math.max(p.x, r.x) && q.x >= Math.min(p.x, r.x)
                && q.y <= Math.max(p.y, r.y) && q.y >= Math.min(p.y, r.y);
    }

    private static int sign(double v) {
        return v > 0 ? 1 : v < 0 ? -1 : 0;
    }

    /**
     * Edges touching a or b by index are skipped, so copies of a or b from earlier splits do not
     * count as crossings.
     */
    private static boolean intersectsPolygon(Node a, Node b) {
        Node p = a;
        do {
            if (p.i != a.i && p.next.i != a.i && p.i != b.i && p.next.i != b.i && intersects(p, p.next, a, b)) {
                return true;
            }
            p = p.next;
        } while (p != a);
        return false;
    }

    /**
     * For a convex a (area < 0), b must lie inside the angle between a's neighbours; for a reflex
     * or flat a, b only has to avoid the outer wedge.
     */
    private static boolean locallyInside(Node a, Node b) {
        return area(a.prev, a, a.next) < 0
                ? area(a, b, a.next) >= 0 && area(a, a.prev, b) >= 0
                : area(a, b, a.prev) < 0 || area(a, a.next, b) < 0;
    }

    private static boolean middleInside(Node a, Node b) {
        Node p = a;
        boolean inside = false;
        double px = (a.x + b.x) / 2;
        double py = (a.y + b.y) / 2;
        do {
            if (((p.y > py) != (p.next.y > py)) && p.next.y != p.y
                    && (px < (p.next.x - p.x) * (py - p.y) / (p.next.y - p.y) + p.x)) {
                inside = !inside;
            }
            p = p.next;
        } while (p != a);
        return inside;
    }

    /** Joins a and b by two opposite edges, splitting the ring in two; returns b's copy. */
    private static Node splitPolygon(Node a, Node b) {
        // When a and b are on separate rings, such as outer and hole, the result is one ring a → b
        // → … → b2 → a2 → … → a. On one ring it becomes two rings, a → b … and a2 → … → b2. Copies
        // keep the original i.
        Node a2 = new Node(a.i, a.x, a.y);
        Node b2 = new Node(b.i, b.x, b.y);
        Node an = a.next;
        Node bp = b.prev;
        a.next = b;
        b.prev = a;
        a2.next = an;
        an.prev = a2;
        b2.next = a2;
        a2.prev = b2;
        bp.next = b2;
        b2.prev = bp;
        return b2;
    }
}
