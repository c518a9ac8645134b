package com.aspose.slides.presetgeometry;

/**
 * The can down warp: the top and the bottom edge are both arcs bending down, like the near rim of
 * a can seen from above.
 */
public class ScaleSceneA extends ShapeGeometry {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 20;
    }

    @Override
    public TextWarpShape deepCopy() {
        ScaleSceneA geom = new ScaleSceneA();
        geom.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return geom;
    }

    @Override
    public PathGeometry getPathProps() {
        double w = getContext().getSize().getWidth();
        double h = getContext().getSize().getHeight();
        // adj is pinned to 0 to 33333 and gives the depth of the arcs as a share of the height.
        double a = clamp(0, getAdjustValues().getAdjustValue(ADJ_KEY), 33333);
        double dy = multiplyDivide(a, h, 100000);
        double y1 = addSubtract(h, 0.0D, dy);

        PathGeometry path = new PathGeometry(w, h, 0, false, true);
        path.beginFigure();
        path.moveTo(0.0D, 0.0D);
        // Each arc runs from the left end to the right end through its lowest point in the middle.
        path.arcTo(new PathPoint2(w / 2.0D, dy), new PathPoint2(w, 0.0D));
        path.beginFigure();
        path.moveTo(0.0D, y1);
        path.arcTo(new PathPoint2(w / 2.0D, h), new PathPoint2(w, y1));
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        values.addAdjustValue(ADJ_KEY, 14286);
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
