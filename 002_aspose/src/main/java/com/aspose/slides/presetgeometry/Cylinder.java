/*
 * Builds an open two-figure outline from one adjust value. getPathProps passes "adj" to clamp with
 * bounds 0 and 93750, scales it against the height, and uses the result as the middle y of an arc
 * from the top-left to the top-right corner. A second figure is a straight line along the bottom
 * edge. deepCopy copies only "adj" into a new instance, and cloneT delegates to it.
 */
package com.aspose.slides.presetgeometry;

public class Cylinder extends ShapeGeometry {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 30;
    }

    @Override
    public TextWarpShape deepCopy() {
        Cylinder cylinder = new Cylinder();
        cylinder.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));
        return cylinder;
    }

    @Override
    public PathGeometry getPathProps() {
        double a1 = clamp(0, getAdjustValues().getAdjustValue(ADJ_KEY), 93750);
        double a2 = multiplyDivide(a1, getContext().getSize().getHeight(), 100000);
        // ry feeds only the arc's midpoint; the bottom figure does not depend on the adjust value.
        double ry = addSubtract(addSubtract(0.0D, a2, 0.0D), a2, 0.0D);

        PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        path.moveTo(0.0D, 0.0D);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0D, ry), new PathPoint2(getContext().getSize().getWidth(), 0.0D));
        path.beginFigure();
        path.moveTo(0, getContext().getSize().getHeight());
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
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
