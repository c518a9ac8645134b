package com.aspose.slides.drawing.graphics;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * Straight lines through a sequence of points.
 */
public class Polyline extends Segment {
    private final List<Point2> points = new List<Point2>();

    public Polyline(Point2... points) {
        for (Point2 point : points) {
            this.points.addItem(point.copy());
        }
    }

    /**
     * The held list of points; adding to it extends the polyline.
     */
    public List<Point2> getPoints() {
        return this.points;
    }

    @Override
    public void accept(Handler handler) {
        handler.visitPoints(this);
    }
}
