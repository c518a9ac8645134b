package com.aspose.slides.presetgeometry;

/**
 * The stop sign warp: a top and a bottom edge, each with both ends cut off at a slant, like the
 * upper and lower sides of an octagon.
 */
public class ArrowPreset extends ShapeGeometry {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 2;
    }

    @Override
    public TextWarpShape deepCopy() {
        ArrowPreset geom = new ArrowPreset();
        geom.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return geom;
    }

    @Override
    public PathGeometry getPathProps() {
        double w = getContext().getSize().getWidth();
        double h = getContext().getSize().getHeight();
        // adj is pinned to 14286 to 50000; the corner cuts are half of it, as a share of the width
        // and the height.
        double a = clamp(14286, getAdjustValues().getAdjustValue(ADJ_KEY), 50000);
        double dx = multiplyDivide(w, a, 200000);
        double dy = multiplyDivide(h, a, 200000);
        double x1 = addSubtract(0.0D, dx, 0.0D);
        double x2 = addSubtract(w, 0.0D, dx);
        double y2 = addSubtract(h, 0.0D, dy);

        PathGeometry path = new PathGeometry(w, h, 0, false, true);
        path.beginFigure();
        path.moveTo(0.0D, dy);
        path.lineTo(x1, 0.0D);
        path.lineTo(x2, 0.0D);
        path.lineTo(w, dy);
        path.beginFigure();
        path.moveTo(0.0D, y2);
        path.lineTo(x1, h);
        path.lineTo(x2, h);
        path.lineTo(w, y2);
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        values.addAdjustValue(ADJ_KEY, 25000);
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
