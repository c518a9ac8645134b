/*
 * Builds six open figures stacked down the shape from one adjust value. The first is a top edge
 * line and the last a bottom edge line. Between them are four arcs, each running from the left
 * side to the right side, with start heights x3 to x6 computed from the height alone using the
 * constants 30, 36, 63 and 70 over 100. The arcs' midpoints y6 to y9 are derived from "adj"
 * through x1 and y1 to y5, so only the bulge of each arc depends on the adjust value. deepCopy
 * copies just that value into a new instance.
 */
package com.aspose.slides.presetgeometry;

public class Frame extends CustomShape {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 32;
    }

    @Override
    public TextWarpShape deepCopy() {
        Frame geom = new Frame();
        geom.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return geom;
    }

    @Override
    public PathGeometry getPathProps() {
        // The stored value goes through clamp with bounds 3000 and 47000, and x1 then scales the
        // result against the height.
        double a1 = clamp(3000, getAdjustValues().getAdjustValue(ADJ_KEY), 47000);
        double x1 = multiplyDivide(a1, getContext().getSize().getHeight(), 100000);
        double x2 = multiplyDivide(getContext().getSize().getHeight(), 3, 100);
        double x3 = multiplyDivide(getContext().getSize().getHeight(), 30, 100);
        double x4 = multiplyDivide(getContext().getSize().getHeight(), 36, 100);
        double x5 = multiplyDivide(getContext().getSize().getHeight(), 63, 100);
        double x6 = multiplyDivide(getContext().getSize().getHeight(), 70, 100);
        double y1 = addSubtract(getContext().getSize().getHeight(), 0.0d, x1);
        double y2 = addSubtract(x1, 0.0d, x2);
        double y3 = addSubtract(x1, x2, 0.0d);
        double y4 = addSubtract(y1, 0.0d, x2);
        double y5 = addSubtract(y1, x2, 0.0d);
        // Each midpoint y6 to y9 combines one of y2 to y5 with the start height of the same arc
        // (x3 to x6), so each arc's bulge follows its own start line.
        double y6 = addSubtract(y2, y2, x3);
        double y7 = addSubtract(y3, y3, x4);
        double y8 = addSubtract(y4, y4, x5);
        double y9 = addSubtract(y5, y5, x6);

        PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        path.moveTo(0.0D, 0.0D);
        path.lineTo(getContext().getSize().getWidth(), 0.0D);
        path.beginFigure();
        path.moveTo(0.0D, x3);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0D, y6), new PathPoint2(getContext().getSize().getWidth(), x3));
        path.beginFigure();
        path.moveTo(0.0D, x4);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0D, y7), new PathPoint2(getContext().getSize().getWidth(), x4));
        path.beginFigure();
        path.moveTo(0.0D, x5);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0D, y8), new PathPoint2(getContext().getSize().getWidth(), x5));
        path.beginFigure();
        path.moveTo(0.0D, x6);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0D, y9), new PathPoint2(getContext().getSize().getWidth(), x6));
        // The final figure is the bottom edge line, which uses no derived value.
        path.beginFigure();
        path.moveTo(0.0D, getContext().getSize().getHeight());
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        // The default 25000 lies between the bounds given to clamp in getPathProps.
        values.addAdjustValue(ADJ_KEY, 25000);
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
