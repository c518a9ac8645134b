/*
 * Builds two open figures, each a cubic curve from one side to the other: one along the top edge
 * from (0, 0) to (width, 0), and one along the bottom from (0, height) to (width, height). Both
 * curves share control x positions x8 and x9, derived from a third of the width. Their control
 * heights x6 and x7 come from "adj" scaled by the smaller side, so "adj" sets how far the curves
 * bow. deepCopy copies only "adj" into a new instance.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class Trapezoid extends ShapeGeometry {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 26;
    }

    @Override
    public TextWarpShape deepCopy() {
        Trapezoid geom = new Trapezoid();
        geom.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return geom;
    }

    @Override
    public PathGeometry getPathProps() {
        // The value goes through clamp with bounds 0 and 37500 before it is scaled.
        double adj = clamp(0, getAdjustValues().getAdjustValue(ADJ_KEY), 37500);
        double x2 = multiplyDivide(adj, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 100000);
        double x3 = multiplyDivide(x2, 4, 3);
        double x4 = addSubtract(getContext().getSize().getHeight(), 0.0d, x3);
        addSubtract(0.0d, x2, 0.0d);
        double x6 = addSubtract(0.0d, x3, 0.0d);
        double x7 = addSubtract(0.0d, x4, 0.0d);
        // getWidth() / 3 is plain double division; for a 300-wide shape it gives 100 before
        // addSubtract.
        double x8 = addSubtract(0.0d, getContext().getSize().getWidth() / 3, 0.0d);
        double x9 = addSubtract(getContext().getSize().getWidth(), 0.0d, getContext().getSize().getWidth() / 3);
        PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        path.moveTo(0.0d, 0.0d);
        path.cubicTo(new PathPoint2(x8, x6), new PathPoint2(x9, x6), new PathPoint2(getContext().getSize().getWidth(), 0.0d));
        path.beginFigure();
        path.moveTo(0.0d, getContext().getSize().getHeight());
        path.cubicTo(new PathPoint2(x8, x7), new PathPoint2(x9, x7), new PathPoint2(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        values.addAdjustValue(ADJ_KEY, 18750);
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
