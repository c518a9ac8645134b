/*
 * Describes an open path of two figures. The first is a straight line along the top edge. The
 * second is a V from the left side at cornerRadius, down to the bottom centre, and back up to the
 * right side at the same height. The one adjustment, default 50000, sets that height as a share of
 * the shape height.
 */
package com.aspose.slides.presetgeometry;

public class QuadGeometry extends ShapeGeometry {
    private static final String ADJUSTMENT_NAME = "adj";

    @Override
    public int getPrst() {
        return 4;
    }

    @Override
    public TextWarpShape deepCopy() {
        // Only the adjustment value is carried over to the clone.
        QuadGeometry clone = new QuadGeometry();
        clone.getAdjustValues().setAdjustValue("adj",
            getAdjustValues().getAdjustValue("adj"));
        return clone;
    }

    @Override
    public PathGeometry getPathProps() {
        // The adjustment is clamped to 0..100000 before scaling by the height, so values outside
        // that range act as the nearest limit.
        double cornerRadius = multiplyDivide(clamp(0.0,
            getAdjustValues().getAdjustValue("adj"), 100000.0), getContext().getSize()
                .getHeight(), 100000.0);
        PathGeometry path = new PathGeometry(getContext().getSize().getWidth(),
            getContext().getSize().getHeight(), 0, false,
            true);
        path.beginFigure();
        path.moveTo(0.0, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.beginFigure();
        path.moveTo(0.0, cornerRadius);
        path.lineTo(getContext().getSize().getWidth()
            / 2.0, getContext().getSize().getHeight());
        path.lineTo(getContext().getSize().getWidth(), cornerRadius);
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter adjustList) {
        adjustList.addAdjustValue("adj", 50000.0);
    }

    @Override
    public Object cloneT() {
        return deepCopy();
    }
}
