/*
 * Builds four open figures down the shape from one adjust value: a top edge line, two arcs from
 * the left side to the right side starting at heights x3 and x4, and a bottom edge line. The start
 * heights come from the height with the constants 45 and 55 over 100. The arc midpoints y3 and y4
 * also depend on "adj" through x1, y1 and y2. deepCopy copies only "adj" into a new instance, and
 * cloneT returns that copy.
 */
package com.aspose.slides.presetgeometry;

public class Plaque extends CustomShape {

    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 31;
    }

    @Override
    public TextWarpShape deepCopy() {
        Plaque geom = new Plaque();
        geom.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return geom;
    }

    @Override
    public PathGeometry getPathProps() {
        // The stored value goes through clamp with bounds 5000 and 95000 before anything is
        // derived from it.
        double a1 = clamp(5000, getAdjustValues().getAdjustValue(ADJ_KEY), 95000);
        double x1 = multiplyDivide(a1, getContext().getSize().getHeight(), 100000);
        double x2 = multiplyDivide(getContext().getSize().getHeight(), 5, 100);
        double x3 = multiplyDivide(getContext().getSize().getHeight(), 45, 100);
        double x4 = multiplyDivide(getContext().getSize().getHeight(), 55, 100);
        double y1 = addSubtract(x1, 0.0d, x2);
        double y2 = addSubtract(x1, x2, 0.0d);
        // Each midpoint pairs y1 or y2 with its own arc's start height, so the two arcs bend
        // independently of each other.
        double y3 = addSubtract(y1, y1, x3);
        double y4 = addSubtract(y2, y2, x4);
        PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        path.moveTo(0.0D, 0.0D);
        path.lineTo(getContext().getSize().getWidth(), 0.0D);
        path.beginFigure();
        path.moveTo(0.0D, x3);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0D, y3), new PathPoint2(getContext().getSize().getWidth(), x3));
        path.beginFigure();
        path.moveTo(0.0D, x4);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0D, y4), new PathPoint2(getContext().getSize().getWidth(), x4));
        path.beginFigure();
        path.moveTo(0.0D, getContext().getSize().getHeight());
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        // The default 35000 lies between the bounds given to clamp in getPathProps.
        values.addAdjustValue(ADJ_KEY, 35000);
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
