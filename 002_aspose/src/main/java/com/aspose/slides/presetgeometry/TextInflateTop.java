package com.aspose.slides.presetgeometry;

/**
 * The inflate top warp: a top edge that bulges up, an arc from the sides, set down by the adjust
 * value, through the middle of the top, over a straight bottom edge.
 */
public class TextInflateTop extends ShapeGeometry {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 29;
    }

    @Override
    public TextWarpShape deepCopy() {
        TextInflateTop geom = new TextInflateTop();
        geom.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return geom;
    }

    @Override
    public PathGeometry getPathProps() {
        double w = getContext().getSize().getWidth();
        double h = getContext().getSize().getHeight();
        // adj is pinned to 0 to 50000 and gives the drop of the sides as a share of the height.
        double a = clamp(0, getAdjustValues().getAdjustValue(ADJ_KEY), 50000);
        double dy = multiplyDivide(a, h, 100000);

        PathGeometry path = new PathGeometry(w, h, 0, false, true);
        path.beginFigure();
        path.moveTo(0.0D, dy);
        path.arcTo(new PathPoint2(w / 2.0D, 0.0D), new PathPoint2(w, dy));
        path.beginFigure();
        path.moveTo(0.0D, h);
        path.lineTo(w, h);
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        values.addAdjustValue(ADJ_KEY, 40000);
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
