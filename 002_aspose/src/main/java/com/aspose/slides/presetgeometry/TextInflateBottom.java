package com.aspose.slides.presetgeometry;

/**
 * The inflate bottom warp: a straight top edge over a bottom edge that bulges down, an arc from
 * the sides, set up by the adjust value, through the middle of the bottom.
 */
public class TextInflateBottom extends ShapeGeometry {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 27;
    }

    @Override
    public TextWarpShape deepCopy() {
        TextInflateBottom geom = new TextInflateBottom();
        geom.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return geom;
    }

    @Override
    public PathGeometry getPathProps() {
        double w = getContext().getSize().getWidth();
        double h = getContext().getSize().getHeight();
        // adj is pinned to 60000 to 100000 and gives the height of the sides as a share of the
        // height.
        double a = clamp(60000, getAdjustValues().getAdjustValue(ADJ_KEY), 100000);
        double dy = multiplyDivide(a, h, 100000);

        PathGeometry path = new PathGeometry(w, h, 0, false, true);
        path.beginFigure();
        path.moveTo(0.0D, 0.0D);
        path.lineTo(w, 0.0D);
        path.beginFigure();
        path.moveTo(0.0D, dy);
        path.arcTo(new PathPoint2(w / 2.0D, h), new PathPoint2(w, dy));
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        values.addAdjustValue(ADJ_KEY, 60000);
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
