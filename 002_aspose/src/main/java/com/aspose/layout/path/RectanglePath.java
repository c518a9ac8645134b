package com.aspose.layout.path;

import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * The outline of a rectangle as four edges without thickness, clockwise from the top-left
 * corner: top, right, bottom, left.
 */
public class RectanglePath {
    private final Bounds bounds = new Bounds();

    public RectanglePath(Bounds bounds) {
        bounds.copyTo(this.bounds);
    }

    /**
     * A new array of new edges on each call.
     */
    public Edge[] getEdges() {
        Point2 topLeft = new Point2(bounds.getLeft(), bounds.getTop());
        Point2 topRight = new Point2(bounds.getRight(), bounds.getTop());
        Point2 bottomRight = new Point2(bounds.getRight(), bounds.getBottom());
        Point2 bottomLeft = new Point2(bounds.getLeft(), bounds.getBottom());
        return new Edge[] {
                new Edge(topLeft, topRight, 0),
                new Edge(topRight.copy(), bottomRight, 0),
                new Edge(bottomRight.copy(), bottomLeft, 0),
                new Edge(bottomLeft.copy(), topLeft.copy(), 0)
        };
    }
}
