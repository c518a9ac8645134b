package com.aspose.slides.presetgeometry;

/**
 * The cascade up warp: both edges climb to the right, the top one more steeply, so the text rises
 * and grows from left to right.
 */
public class ScaleSceneD extends ShapeGeometry {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 39;
    }

    @Override
    public TextWarpShape deepCopy() {
        ScaleSceneD geom = new ScaleSceneD();
        geom.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return geom;
    }

    @Override
    public PathGeometry getPathProps() {
        double w = getContext().getSize().getWidth();
        double h = getContext().getSize().getHeight();
        // adj is pinned to 28570 to 100000 and gives the height of the left end as a share of the
        // height; the right end loses a quarter of what the left end loses.
        double a = clamp(28570, getAdjustValues().getAdjustValue(ADJ_KEY), 100000);
        double dy = multiplyDivide(a, h, 100000);
        double y1 = addSubtract(h, 0.0D, dy);
        double y2 = multiplyDivide(y1, 1, 4);
        double y3 = addSubtract(h, 0.0D, y2);

        PathGeometry path = new PathGeometry(w, h, 0, false, true);
        path.beginFigure();
        path.moveTo(0.0D, y1);
        path.lineTo(w, 0.0D);
        path.beginFigure();
        path.moveTo(0.0D, h);
        path.lineTo(w, y3);
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        values.addAdjustValue(ADJ_KEY, 44444);
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
