package com.aspose.layout.path;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A straight ruling line of a page from a start point to an end point, drawn with a thickness.
 * A horizontal edge closes a row of cells (an end edge), a vertical one opens a column (a start
 * edge); a single point is both. While its region is linked, an edge keeps the edges of the other
 * kind that cross it.
 */
public class Edge {
    /**
     * How far apart two coordinates may be and still count as the same line: one point.
     */
    private static final float NEAR_DISTANCE = 1.0f;

    private final Point2 start;
    private final Point2 end;
    private final float thickness;
    private final List<Edge> crossingStarts = new List<Edge>();
    private final List<Edge> crossingEnds = new List<Edge>();

    public Edge(Point2 start, Point2 end, float thickness) {
        this.start = start;
        this.end = end;
        this.thickness = thickness;
    }

    /**
     * True when two coordinates are less than one point apart.
     */
    public static boolean isNear(float a, float b) {
        return Math.abs(a - b) < NEAR_DISTANCE;
    }

    public Point2 getStartPoint() {
        return start;
    }

    public Point2 getEndPoint() {
        return end;
    }

    /**
     * The end with the smaller coordinate along the edge: the left end of a horizontal edge, the
     * top end of any other.
     */
    public Point2 getLowPoint() {
        if (isEnd()) {
            return start.getX() <= end.getX() ? start : end;
        }
        return start.getY() <= end.getY() ? start : end;
    }

    /**
     * The end with the larger coordinate along the edge.
     */
    public Point2 getHighPoint() {
        return getLowPoint() == start ? end : start;
    }

    public Point2 getLeftNode() {
        return start.getX() <= end.getX() ? start : end;
    }

    public Point2 getRightNode() {
        return start.getX() <= end.getX() ? end : start;
    }

    public Point2 getTopNode() {
        return start.getY() <= end.getY() ? start : end;
    }

    public Point2 getBottomNode() {
        return start.getY() <= end.getY() ? end : start;
    }

    public float getThickness() {
        return thickness;
    }

    /**
     * True for a horizontal edge.
     */
    public boolean isEnd() {
        return start.getY() == end.getY();
    }

    /**
     * True for a vertical edge.
     */
    public boolean isStart() {
        return start.getX() == end.getX();
    }

    /**
     * True when the edge, widened by its thickness on every side, touches or lies in the bounds.
     */
    public boolean covers(Bounds bounds) {
        return getLeftNode().getX() - thickness <= bounds.getRight()
                && bounds.getLeft() <= getRightNode().getX() + thickness
                && getTopNode().getY() - thickness <= bounds.getBottom()
                && bounds.getTop() <= getBottomNode().getY() + thickness;
    }

    /**
     * True when the two edges, each widened by its thickness, touch.
     */
    boolean crosses(Edge other) {
        return getLeftNode().getX() - thickness <= other.getRightNode().getX() + other.thickness
                && other.getLeftNode().getX() - other.thickness <= getRightNode().getX() + thickness
                && getTopNode().getY() - thickness <= other.getBottomNode().getY() + other.thickness
                && other.getTopNode().getY() - other.thickness <= getBottomNode().getY() + thickness;
    }

    /**
     * Records a crossing edge of the other kind: start edges on an end edge, end edges on a start
     * edge.
     */
    void addCrossing(Edge other, boolean isEnd) {
        if (isEnd) {
            crossingStarts.addItem(other);
        } else {
            crossingEnds.addItem(other);
        }
    }

    void clearCrossings(boolean isEnd) {
        if (isEnd) {
            crossingStarts.clear();
        } else {
            crossingEnds.clear();
        }
    }
}
