/*
 * Picks an anchor vertex for a target point from three edge lines. It intersects the edges
 * pairwise into segments, then intersects those segments into three corner points, and keeps the
 * corner whose angle is closest to a right angle. If any intersection step fails, or the chosen
 * corner lies more than 5 world units from the target on either axis, it falls back to a vertex
 * placed at the target itself. The grid's route grid supplies both conversions: local to world for
 * the distance check, and world to local for the fallback.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.TargetPoint;

final class ArcTargetSolver {
    /**
     * Returns null only when the three corners are found but no single corner has a strictly
     * smallest angle measure. Every other path returns either a corner or the fallback vertex. The
     * edges array must hold at least three entries.
     */
    public static Vertex solveAnchor(EdgeLine[] edges, RouteGrid grid, TargetPoint target) {
        LineSegment segment23 = LineGeometryUtil.intersectSegments(edges[0], edges[1]);
        LineSegment segment31 = LineGeometryUtil.intersectSegments(edges[1], edges[2]);
        LineSegment segment12 = LineGeometryUtil.intersectSegments(edges[0], edges[2]);
        PathPoint2 intersection23 = new PathPoint2();
        PathPoint2 intersection31 = new PathPoint2();
        PathPoint2 intersection12 = new PathPoint2();
        Vertex bestAnchor;
        // A null segment from any pair of edges means the corners can't be built, so the target is
        // used directly.
        if (segment23 == null || segment31 == null || segment12 == null) {
            bestAnchor = fallbackAnchor(grid, target.copy());
        } else {
            // intersectLines writes its point into this one-element array, and the point is then
            // copied back into the local variable. Any return count other than 1 counts as failure
            // and leads to the fallback.
            PathPoint2[] intersection23Box = new PathPoint2[] { intersection23 };
            boolean noIntersection23 = GeometryUtils.intersectLines(segment23.getStart().copy(), segment23.getEnd()
                .copy(), segment31
                    .getStart().copy(), segment31.getEnd().copy(), intersection23Box) != 1;
            intersection23Box[0].copyTo(intersection23);
            if (noIntersection23) {
                bestAnchor = fallbackAnchor(grid, target.copy());
            } else {
                PathPoint2[] intersection31Box = new PathPoint2[] { intersection31 };
                boolean noIntersection31 = GeometryUtils.intersectLines(segment31.getStart().copy(), segment31.getEnd()
                    .copy(), segment12
                        .getStart().copy(), segment12.getEnd().copy(), intersection31Box) != 1;
                intersection31Box[0].copyTo(intersection31);
                if (noIntersection31) {
                    bestAnchor = fallbackAnchor(grid, target.copy());
                } else {
                    PathPoint2[] intersection12Box = new PathPoint2[] { intersection12 };
                    boolean noIntersection12 = GeometryUtils.intersectLines(segment23.getStart().copy(), segment23
                        .getEnd().copy(), segment12
                            .getStart().copy(), segment12.getEnd().copy(), intersection12Box) != 1;
                    intersection12Box[0].copyTo(intersection12);
                    if (noIntersection12) {
                        bestAnchor = fallbackAnchor(grid, target.copy());
                    } else {
                        // The three corners form a triangle. nearestOnEdges returns null on ties,
                        // such as an equilateral triangle where all three measures are equal, and
                        // that null is passed straight to the caller.
                        bestAnchor = nearestOnEdges(intersection23.copy(), intersection31.copy(), intersection12
                            .copy());
                        if (bestAnchor == null) {
                            return null;
                        }
                    }
                }
            }
        }

        // The test uses the larger of the x and y gaps, not the Euclidean distance. A corner 4
        // units off in x and 4 in y passes, while one 6 units off in x alone is replaced by the
        // fallback.
        double snappedX = grid.getRouteGrid().toWorldX(bestAnchor.getPosX());
        double snappedY = grid.getRouteGrid().toWorldY(bestAnchor.getPosY());
        double distance = MathHelper.max(MathHelper.abs(target.getX() - snappedX),
                MathHelper.abs(target.getY() - snappedY));
        if (distance > 5.0D) {
            bestAnchor = fallbackAnchor(grid, target.copy());
        }

        return bestAnchor;
    }

    /**
     * The three arguments are corner points, not directions. Each alignment is the absolute cosine
     * of the interior angle at one corner, and the corner with the smallest value, the angle
     * nearest 90 degrees, is returned. Example: corners (0,0), (1,0) and (0,1) give 0, about 0.707
     * and about 0.707, so (0,0) is returned.
     */
    private static Vertex nearestOnEdges(PathPoint2 direction23, PathPoint2 direction31, PathPoint2 direction12) {
        PathPoint2 vector23 = new PathPoint2(direction31.getX() - direction23.getX(),
                direction31.getY() - direction23.getY());
        PathPoint2 vector31 = new PathPoint2(direction12.getX() - direction31.getX(),
                direction12.getY() - direction31.getY());
        PathPoint2 vector12 = new PathPoint2(direction12.getX() - direction23.getX(),
                direction12.getY() - direction23.getY());
        double length23 = MathHelper.sqrt(vector23.getX() * vector23.getX() + vector23
            .getY() * vector23
                .getY());
        double length31 = MathHelper.sqrt(vector31.getX() * vector31.getX() + vector31
            .getY() * vector31
                .getY());
        double length12 = MathHelper.sqrt(vector12.getX() * vector12.getX() + vector12
            .getY() * vector12
                .getY());
        // A side shorter than 1e-7 means two corners nearly coincide, and the cosine would divide
        // by almost zero. The matching corner is returned without comparing angles.
        if (length23 < 1.0E-07D) {
            return new Vertex(direction23.getX(), direction23.getY());
        } else if (length31 < 1.0E-07D) {
            return new Vertex(direction31.getX(), direction31.getY());
        } else if (length12 < 1.0E-07D) {
            return new Vertex(direction12.getX(), direction12.getY());
        } else {
            double alignment23 = MathHelper.abs((vector23.getX() * vector12.getX() + vector23
                .getY() * vector12
                    .getY()) / (length23 * length12));
            double alignment31 = MathHelper.abs((-vector23.getX() * vector31.getX() + -vector23
                .getY() * vector31
                    .getY()) / (length23 * length31));
            double alignment12 = MathHelper.abs((-vector31.getX() * -vector12.getX() + -vector31
                .getY() * -vector12
                    .getY()) / (length31 * length12));
            // Comparisons are strict. When two or three corners share the smallest measure, no
            // branch wins and null is returned.
            if (alignment23 < alignment31 && alignment23 < alignment12) {
                return new Vertex(direction23.getX(), direction23.getY());
            } else if (alignment31 < alignment23 && alignment31 < alignment12) {
                return new Vertex(direction31.getX(), direction31.getY());
            } else {
                return alignment12 < alignment23 && alignment12 < alignment31
                        ? new Vertex(direction12.getX(), direction12.getY())
                        : null;
            }
        }
    }

    /**
     * Maps the target from world to local grid coordinates and sets closed to false. Corner
     * vertices from nearestOnEdges keep the Vertex constructor's default for closed.
     */
    private static Vertex fallbackAnchor(RouteGrid grid, TargetPoint target) {
        Vertex bestAnchor = new Vertex(grid.getRouteGrid().toLocalX(target.getX()), grid
            .getRouteGrid().toLocalY(target.getY()));
        bestAnchor.closed = false;
        return bestAnchor;
    }
}
