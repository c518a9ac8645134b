/*
 * Builds one open figure from a single adjust value and the box size, with the start point and the
 * quadTo angles both derived from that value. deepCopy, which cloneT returns, makes a new instance
 * that carries over only the adj value, and initAdjustValues sets the default 10800000.
 */
package com.aspose.slides.presetgeometry;

public class OneAdjustPresetGeometry extends SeriesLayout {
    private static final String ADJ_KEY = "adj";

    @Override
    public int getPrst() {
        return 11;
    }

    @Override
    public TextWarpShape deepCopy() {
        OneAdjustPresetGeometry geometry = new OneAdjustPresetGeometry();

        geometry.getAdjustValues().setAdjustValue(ADJ_KEY, getAdjustValues().getAdjustValue(ADJ_KEY));

        return geometry;
    }

    @Override
    public PathGeometry getPathProps() {
        // m is the clamped adj, but n5 and n6 read adj again without clamping, so the start point
        // and the quadTo angles can differ for values out of range.
        double m = clamp(0, getAdjustValues().getAdjustValue(ADJ_KEY), 21599999);
        double n1 = addSubtract(m, 0, 10800000);
        double n2 = addSubtract(10800000, 0, m);
        // n3 is 21600000 − m when m exceeds 10800000, otherwise 10800000 − m if that is positive,
        // and otherwise 10799999. At the default m = 10800000, both n1 and n2 are 0, so n4 =
        // 21599998.
        double n3 = conditional(n1, addSubtract(21600000, 0, m), conditional(n2, n2, 10799999));
        double n4 = multiplyDivide(n3, 2, 1);
        double n5 = scaleAngle(getContext().getSize().getWidth() / 2.0, getAdjustValues().getAdjustValue(ADJ_KEY));
        double n6 = scaleCosAngle(getContext().getSize().getHeight() / 2.0, getAdjustValues().getAdjustValue(ADJ_KEY));
        double n7 = scaleCos(getContext().getSize().getWidth() / 2.0, n6, n5);
        double n8 = scaleSin(getContext().getSize().getHeight() / 2.0, n6, n5);
        double n9 = addSubtract(getContext().getSize().getWidth() / 2.0, n7, 0);
        double n10 = addSubtract(getContext().getSize().getHeight() / 2.0, n8, 0);
        PathGeometry path = new PathGeometry(
                getContext().getSize().getWidth(),
                getContext().getSize().getHeight(),
                0,
                false,
                true);
        path.beginFigure();
        path.moveTo(n9, n10);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, m, n4);

        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter adjustmentValues) {
        adjustmentValues.addAdjustValue(ADJ_KEY, 10800000.0);
    }

    @Override
    public Object cloneT() {
        return deepCopy();
    }
}
