/*
 * Keeps one bounding rectangle for a layout, either copied from a given rectangle or merged from
 * the geometry bounds of line spans. The rectangle can be read back as a closed four-point
 * polygon, or used to map x and y into fractions of its width and height.
 */
package com.aspose.slides.presetgeometry;

class LayoutBounds {
    private Rectangle2 bounds;

    public Rectangle2 getBounds() {
        return bounds;
    }

    public LayoutBounds(Rectangle2 rect) {
        bounds = new Rectangle2();
        // The argument is copied into a new Rectangle2, so later changes to rect do not move these
        // bounds.
        rect.copyTo(bounds);
    }

    /**
     * An empty array gives a default Rectangle2. Left and right are taken from every span, but top
     * and bottom only from spans whose outline width is greater than 0.
     */
    public LayoutBounds(LineSpan[] lineSpan) {
        if(lineSpan.length == 0){
            bounds = new Rectangle2();
        }
        else {
            double l = Double.MAX_VALUE;
            double r = -Double.MAX_VALUE;
            double t = Double.MAX_VALUE;
            double b = -Double.MAX_VALUE;
            for (int i = 0; i < lineSpan.length; i++) {
                LineSpan span = lineSpan[i];
                Rectangle2 grect = span.getGeometry().getBounds();
                if (grect.getLeft() < l)
                    l = grect.getLeft();

                if (grect.getRight() > r)
                    r = grect.getRight();

                if (span.getGeometry().getOutline().getWidth() > 0) {
                    if (grect.getTop() < t)
                        t = grect.getTop();

                    if (grect.getBottom() > b)
                        b = grect.getBottom();
                }
            }

            bounds = new Rectangle2(l, t, r, b);
        }

    }

    public Constraint toPolygon() {
        Constraint c = new Constraint(0, true);
        // The corners are added top-left, bottom-left, bottom-right, top-right and then closed.
        c.addPoint(new PathPoint2(bounds.getLeft(), bounds.getTop()));
        c.addPoint(new PathPoint2(bounds.getLeft(), bounds.getBottom()));
        c.addPoint(new PathPoint2(bounds.getRight(), bounds.getBottom()));
        c.addPoint(new PathPoint2(bounds.getRight(), bounds.getTop()));
        c.close();
        return c;
    }

    /**
     * Returns x as a fraction across the width. With left 0 and width 100, x = 25 gives ret 0.75
     * and returns 0.25. At x = left, ret is exactly 1.0 and is lowered by 1e-10, so the result is
     * 1e-10 rather than 0.
     */
    public double normalizeX(double x) {
        double ret = (bounds.getRight() - x) / bounds.getWidth();
        if (ret == 1.0) ret -= 1e-10;
        return 1.0 - ret;
    }

    /**
     * Same mapping as normalizeX, measured from the bottom over the height, with the same 1e-10
     * nudge at the top edge.
     */
    public double normalizeY(double y) {
        double ret = (bounds.getBottom() - y) / bounds.getHeight();
        if (ret == 1.0) ret -= 1e-10;
        return 1.0 - ret;
    }

}
