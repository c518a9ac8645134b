package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

/**
 * The inflate warp: the top edge bulges up and the bottom edge bulges down, each a cubic curve
 * between the side points set in by the adjust value.
 */
public class TextInflate extends ShapeGeometry {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 25;
    }

    @Override
    public TextWarpShape deepCopy() {
        TextInflate geom = new TextInflate();
        geom.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return geom;
    }

    @Override
    public PathGeometry getPathProps() {
        double w = getContext().getSize().getWidth();
        double h = getContext().getSize().getHeight();
        // adj is pinned to 0 to 20000 and measured against the smaller of width and height.
        double a = clamp(0, getAdjustValues().getAdjustValue(ADJ_KEY), 20000);
        double dy = multiplyDivide(a, MathHelper.min(h, w), 100000);
        // Control points 4/3 of the inset away make each curve reach the edge of the box in its
        // middle.
        double gy = multiplyDivide(dy, 4, 3);
        double y1 = addSubtract(h, 0.0D, dy);
        double ty = addSubtract(dy, 0.0D, gy);
        double by = addSubtract(y1, gy, 0.0D);
        double x1 = w / 3;
        double x2 = addSubtract(w, 0.0D, w / 3);

        PathGeometry path = new PathGeometry(w, h, 0, false, true);
        path.beginFigure();
        path.moveTo(0.0D, dy);
        path.cubicTo(new PathPoint2(x1, ty), new PathPoint2(x2, ty), new PathPoint2(w, dy));
        path.beginFigure();
        path.moveTo(0.0D, y1);
        path.cubicTo(new PathPoint2(x1, by), new PathPoint2(x2, by), new PathPoint2(w, y1));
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
