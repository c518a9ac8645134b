/*
 * Builds an open two-figure outline from one adjust value. getPathProps scales "adj" by the
 * smaller of the shape's width and height and derives an arc midpoint height from it. It then
 * emits a straight line across the top edge, and an arc from the bottom-left corner through the
 * horizontal middle to the bottom-right corner. deepCopy and cloneT produce a new instance that
 * carries only the "adj" value.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class Can extends ShapeGeometry {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 28;
    }

    @Override
    public TextWarpShape deepCopy() {
        Can can = new Can();
        can.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return can;
    }

    @Override
    public PathGeometry getPathProps() {
        // The value goes through clamp with bounds 6250 and 100000 before it is scaled.
        double adj = clamp(6250, getAdjustValues().getAdjustValue(ADJ_KEY), 100000);
        double adjY = multiplyDivide(adj, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 100000);
        double y1 = addSubtract(getContext().getSize().getHeight(), 0.0D, adjY);
        // y2, the arc's middle y, is built from both adjY and y1, so it moves with the adjust
        // value and with the height.
        double y2 = addSubtract(addSubtract(0.0D, adjY, 0.0D), 0.0D, y1);

        PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        path.moveTo(0.0D, 0.0D);
        path.lineTo(getContext().getSize().getWidth(), 0.0D);
        path.beginFigure();
        path.moveTo(0, getContext().getSize().getHeight());
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0D, y2), new PathPoint2(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        values.addAdjustValue(ADJ_KEY, 50000);
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
