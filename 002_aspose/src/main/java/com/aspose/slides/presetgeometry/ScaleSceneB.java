package com.aspose.slides.presetgeometry;

/**
 * The can up warp: the top and the bottom edge are both arcs bending up, like the near rim of a
 * can seen from below.
 */
public class ScaleSceneB extends ShapeGeometry {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 19;
    }

    @Override
    public TextWarpShape deepCopy() {
        ScaleSceneB geom = new ScaleSceneB();
        geom.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return geom;
    }

    @Override
    public PathGeometry getPathProps() {
        double w = getContext().getSize().getWidth();
        double h = getContext().getSize().getHeight();
        // adj is pinned to 50000 to 100000; the arcs rise by the height left over by it.
        double a = clamp(50000, getAdjustValues().getAdjustValue(ADJ_KEY), 100000);
        double dy1 = multiplyDivide(a, h, 100000);
        double dy = addSubtract(h, 0.0D, dy1);
        double y1 = addSubtract(h, 0.0D, dy);

        PathGeometry path = new PathGeometry(w, h, 0, false, true);
        path.beginFigure();
        path.moveTo(0.0D, dy);
        // Each arc runs from the left end to the right end through its highest point in the middle.
        path.arcTo(new PathPoint2(w / 2.0D, 0.0D), new PathPoint2(w, dy));
        path.beginFigure();
        path.moveTo(0.0D, h);
        path.arcTo(new PathPoint2(w / 2.0D, y1), new PathPoint2(w, h));
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        values.addAdjustValue(ADJ_KEY, 85000);
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
