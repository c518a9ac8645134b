/*
 * Computes a preset path from one adjust value, adj. The value is clamped, combined with three
 * fixed thresholds into test terms, and passed through nested conditional picks to give the start
 * points and value pairs for two curve figures drawn with quadTo. A straight line across the
 * middle height sits between them. deepCopy and cloneT produce a new instance carrying adj, and
 * initAdjustValues supplies its default.
 */
package com.aspose.slides.presetgeometry;

public class SingleAdjustShapeGeometry extends SeriesLayout {
    private static final String ADJ_NAME = "adj";

    @Override
    public int getPrst() {
        return 0x0C;
    }

    @Override
    public TextWarpShape deepCopy() {
        SingleAdjustShapeGeometry copy = new SingleAdjustShapeGeometry();
        // Only adj is set on the copy here, so any other state of this instance is not passed
        // across by this method.
        copy.getAdjustValues().setAdjustValue(ADJ_NAME, this.getAdjustValues().getAdjustValue(ADJ_NAME));

        return copy;
    }

    @Override
    public PathGeometry getPathProps() {

        // w is adj passed to clamp with the bounds 0 and 21599999. x1, x2 and x3 each combine w
        // with one fixed threshold in addSubtract's third slot, and they serve as the tests in the
        // conditionals below.
        double w = clamp(0, getAdjustValues().getAdjustValue("adj"), 21599999);
        double x1 = addSubtract(5400000, 0, w);
        double x2 = addSubtract(10800000, 0, w);
        double x3 = addSubtract(16200000, 0, w);
        // t1 and t3 each nest four conditionals on w, x1, x2 and x3, so their values change across
        // the ranges separated by those thresholds. t2 and t4 are derived from t1 and t3.
        double t1 = conditional(w, conditional(x1, addSubtract(21600000, 0, w), conditional(x2, 10800000, conditional(x3, w, 0))), 0);
        double t2 = conditional(t1, addSubtract(21600000, 0, t1), 0);
        double t3 = conditional(w, conditional(x1, multiplyDivide(x1, 2, 1), conditional(x2, 10800000, conditional(x3, addSubtract(0, 0, multiplyDivide(x3, 2, 1)), addSubtract(0, 0, 10800000)))), 10800000);
        double t4 = addSubtract(0, 0, t3);
        // t5/t6 and t7/t8 use the same test x2 with their last two arguments swapped. The two
        // curve figures therefore trade the values t1/t2 and t3/t4 between them as x2 changes.
        double t5 = conditional(x2, t2, t1);
        double t6 = conditional(x2, t1, t2);
        double t7 = conditional(x2, t3, t4);
        double t8 = conditional(x2, t4, t3);
        // Each point group turns one value into a point around (width/2, height/2). The group
        // built from t5 gives the first curve's start and the group built from t6 gives the last
        // curve's start.
        double ax1 = scaleAngle(getContext().getSize().getWidth() / 2, t5);
        double ay1 = scaleCosAngle(getContext().getSize().getHeight() / 2, t5);
        double px1 = scaleCos(getContext().getSize().getWidth() / 2, ay1, ax1);
        double py1 = scaleSin(getContext().getSize().getHeight() / 2, ay1, ax1);
        double qx1 = addSubtract(getContext().getSize().getWidth() / 2, px1, 0);
        double qy1 = addSubtract(getContext().getSize().getHeight() / 2, py1, 0);
        double ax2 = scaleAngle(getContext().getSize().getWidth() / 2, t6);
        double ay2 = scaleCosAngle(getContext().getSize().getHeight() / 2, t6);
        double px2 = scaleCos(getContext().getSize().getWidth() / 2, ay2, ax2);
        double py2 = scaleSin(getContext().getSize().getHeight() / 2, ay2, ax2);
        double qx2 = addSubtract(getContext().getSize().getWidth() / 2, px2, 0);
        double qy2 = addSubtract(getContext().getSize().getHeight() / 2, py2, 0);
        double ax3 = scaleAngle(getContext().getSize().getWidth() / 2, getAdjustValues().getAdjustValue("adj"));
        double ay3 = scaleCosAngle(getContext().getSize().getHeight() / 2, getAdjustValues().getAdjustValue("adj"));
        double px3 = scaleCos(getContext().getSize().getWidth() / 2, ay3, ax3);
        double py3 = scaleSin(getContext().getSize().getHeight() / 2, ay3, ax3);
        double qx3 = addSubtract(getContext().getSize().getWidth() / 2, px3, 0);
        double qy3 = addSubtract(getContext().getSize().getHeight() / 2, py3, 0);

        // Each beginFigure below starts an independent figure, so the curves and the middle line
        // are not joined to one another.
        PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        path.moveTo(qx1, qy1);
        // The curve takes half height and half width, then the pair (t5, t7) that was picked
        // above.
        path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, t5, t7);
        path.beginFigure();
        // The middle line spans the full width at half height and does not depend on adj.
        path.moveTo(0, getContext().getSize().getHeight() / 2);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2);
        path.beginFigure();
        path.moveTo(qx2, qy2);
        // The last curve mirrors the first one but uses the swapped pair (t6, t8).
        path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, t6, t8);

        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        // The default adj is 10800000, which lies inside the 0 to 21599999 clamp range used in
        // getPathProps.
        values.addAdjustValue("adj", 10800000);
    }

    @Override
    public Object cloneT() {
        // Returns the same object that deepCopy builds, typed as Object.
        return this.deepCopy();
    }
}
