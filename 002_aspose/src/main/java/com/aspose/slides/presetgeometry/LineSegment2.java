package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * The outline of one character of laid-out text as polygon figures, with the outline width (the
 * text size of the run it came from).
 */
public class LineSegment2 {
    private final PathFigureList figures;
    private LineWidth outline;

    public LineSegment2(PathFigureList figures, double width) {
        if (figures == null)
            throw new ArgumentNullException("figures");
        this.figures = figures;
        this.outline = new LineWidth(width);
    }

    /**
     * The held figures, not copies, so changing their points changes this segment.
     */
    public PathFigureList getFigures() {
        return figures;
    }

    public LineWidth getOutline() {
        return outline;
    }

    /**
     * The box around all figure points. Without any point it is a default Rectangle2.
     */
    public Rectangle2 getBounds() {
        double l = Double.MAX_VALUE;
        double r = -Double.MAX_VALUE;
        double t = Double.MAX_VALUE;
        double b = -Double.MAX_VALUE;
        boolean any = false;
        for (Constraint c : figures) {
            for (int i = 0; i < c.pointCount(); i++) {
                PathPoint2 p = c.getPoint(i);
                l = Math.min(l, p.getX());
                r = Math.max(r, p.getX());
                t = Math.min(t, p.getY());
                b = Math.max(b, p.getY());
                any = true;
            }
        }
        return any ? new Rectangle2(l, t, r, b) : new Rectangle2();
    }

    /**
     * Moves every point away from center by factor (towards it when factor is below 1), and
     * multiplies the outline width by the same factor.
     */
    void scaleBy(PathPoint2 center, double factor) {
        for (Constraint c : figures) {
            for (int i = 0; i < c.pointCount(); i++) {
                Vector2D v = PathPoint2.vectorBetween(c.getPoint(i), center).copy();
                c.setPoint(i, Vector2D.addToPoint(center, Vector2D.multiply(v, factor)));
            }
        }
        outline = new LineWidth(outline.getWidth() * factor);
    }
}
