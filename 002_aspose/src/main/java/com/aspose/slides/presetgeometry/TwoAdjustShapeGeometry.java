/*
 * Computes a preset path from two adjust values. adj1 drives the conditional start and value terms
 * shared by two outer and two inner curve figures. adj2, clamped between 40000 and 99000, scales
 * the half-width and half-height into hx and hy for the inner curves. Between the inner curves it
 * draws two horizontal chords whose span comes from a square root over k, hx and hy. deepCopy
 * copies both adjust values into a new instance, and cloneT returns that copy.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TwoAdjustShapeGeometry extends CustomShape {
    private static final String ADJ1_NAME = "adj1";
    private static final String ADJ2_NAME = "adj2";

    @Override
    public int getPrst() {
        return 0x10;
    }

    @Override
    public TextWarpShape deepCopy() {
        TwoAdjustShapeGeometry copy = new TwoAdjustShapeGeometry();

        // Both values are set explicitly on the copy, so any adjust value added to this shape must
        // also be copied here, or the copy will not carry it.
        copy.getAdjustValues().setAdjustValue(ADJ1_NAME, this.getAdjustValues().getAdjustValue(ADJ1_NAME));
        copy.getAdjustValues().setAdjustValue(ADJ2_NAME, this.getAdjustValues().getAdjustValue(ADJ2_NAME));

        return copy;
    }

    @Override
    public PathGeometry getPathProps() {

        // This is the same term chain as in the one-value shape, but driven by adj1. w is adj1
        // clamped with bounds 0 and 21599999, and x1, x2 and x3 are the tests for the nested
        // conditionals.
        double w = clamp(0, getAdjustValues().getAdjustValue("adj1"), 21599999);
        double x1 = addSubtract(5400000, 0, w);
        double x2 = addSubtract(10800000, 0, w);
        double x3 = addSubtract(16200000, 0, w);
        double t1 = conditional(w, conditional(x1, addSubtract(21600000, 0, w), conditional(x2, 10800000, conditional(x3, w, 0))), 0);
        double t2 = conditional(t1, addSubtract(21600000, 0, t1), 0);
        double t3 = conditional(w, conditional(x1, multiplyDivide(x1, 2, 1), conditional(x2, 10800000, conditional(x3, addSubtract(0, 0, multiplyDivide(x3, 2, 1)), addSubtract(0, 0, 10800000)))), 10800000);
        double t4 = addSubtract(0, 0, t3);
        // Swapped arguments under the same test x2 give the pairs (t5, t7) and (t6, t8). The first
        // pair is used by the outer and inner curves drawn before the chords, and the second by
        // those drawn after them.
        double t5 = conditional(x2, t2, t1);
        double t6 = conditional(x2, t1, t2);
        double t7 = conditional(x2, t3, t4);
        double t8 = conditional(x2, t4, t3);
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
        // h is adj2 passed to clamp with 40000 and 99000, then given to multiplyDivide with 1 and
        // 100000. hx and hy scale the half sizes by h and replace half width and half height in
        // the inner quadTo calls.
        double h = multiplyDivide(clamp(40000, getAdjustValues().getAdjustValue("adj2"), 99000), 1, 100000);
        double hx = multiplyDivide(getContext().getSize().getWidth() / 2, h, 1);
        double hy = multiplyDivide(getContext().getSize().getHeight() / 2, h, 1);
        // The inner start points repeat the outer computation with hx and hy in place of the half
        // sizes, using t5 for the first inner curve and t6 for the second.
        double ax3 = scaleAngle(hx, t5);
        double ay3 = scaleCosAngle(hy, t5);
        double px3 = scaleCos(hx, ay3, ax3);
        double py3 = scaleSin(hy, ay3, ax3);
        double qx3 = addSubtract(getContext().getSize().getWidth() / 2, px3, 0);
        double qy3 = addSubtract(getContext().getSize().getHeight() / 2, py3, 0);
        double ax4 = scaleAngle(hx, t6);
        double ay4 = scaleCosAngle(hy, t6);
        double px4 = scaleCos(hx, ay4, ax4);
        double py4 = scaleSin(hy, ay4, ax4);
        double qx4 = addSubtract(getContext().getSize().getWidth() / 2, px4, 0);
        double qy4 = addSubtract(getContext().getSize().getHeight() / 2, py4, 0);
        // k is built from height/2 and hy. k1 and k2 put k in addSubtract's subtract and add slots
        // around height/2, which gives the heights of the two chords.
        double k = multiplyDivide(addSubtract(getContext().getSize().getHeight() / 2, 0, hy), 1, 2);
        double k1 = addSubtract(getContext().getSize().getHeight() / 2, 0, k);
        double k2 = addSubtract(getContext().getSize().getHeight() / 2, k, 0);
        // m1 is the square root of an expression in k, hy and hx. m2 and m3 place it in the
        // subtract and add slots around width/2, so both chords share the x range from m2 to m3.
        double m1 = MathHelper.sqrt(multiplyDivide(addSubtract(1, 0, multiplyDivide(multiplyDivide(k, k, 1), 1, multiplyDivide(hy, hy, 1))), multiplyDivide(hx, hx, 1), 1));
        double m2 = addSubtract(getContext().getSize().getWidth() / 2, 0, m1);
        double m3 = addSubtract(getContext().getSize().getWidth() / 2, m1, 0);
        double ax5 = scaleAngle(hx, getAdjustValues().getAdjustValue("adj1"));
        double ay5 = scaleCosAngle(hy, getAdjustValues().getAdjustValue("adj1"));
        double px5 = scaleCos(hx, ay5, ax5);
        double py5 = scaleSin(hy, ay5, ax5);
        double qx5 = addSubtract(getContext().getSize().getWidth() / 2, px5, 0);
        double qy5 = addSubtract(getContext().getSize().getHeight() / 2, py5, 0);

        // The path has six independent figures, in order: outer curve from t5, inner curve from
        // t5, chord at k1, chord at k2, inner curve from t6 and outer curve from t6.
        PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.beginFigure();
        path.moveTo(qx1, qy1);
        path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, t5, t7);
        path.beginFigure();
        path.moveTo(qx3, qy3);
        // The inner curve passes hy and hx where the outer curve passes the half sizes, and it
        // reuses the outer curve's (t5, t7) pair.
        path.quadTo(hy, hx, t5, t7);
        path.beginFigure();
        path.moveTo(m2, k1);
        path.lineTo(m3, k1);
        path.beginFigure();
        path.moveTo(m2, k2);
        path.lineTo(m3, k2);
        path.beginFigure();
        path.moveTo(qx4, qy4);
        // This inner curve uses hy and hx with the (t6, t8) pair, matching the outer curve drawn
        // after it.
        path.quadTo(hy, hx, t6, t8);
        path.beginFigure();
        path.moveTo(qx2, qy2);
        path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, t6, t8);

        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
        // The defaults are adj1 10800000 and adj2 50000; both lie inside the clamp ranges applied
        // in getPathProps.
        values.addAdjustValue(ADJ1_NAME, 10800000);
        values.addAdjustValue(ADJ2_NAME, 50000);
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
