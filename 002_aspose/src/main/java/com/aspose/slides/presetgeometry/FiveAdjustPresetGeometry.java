/*
 * Builds the outline of a shape from five adjust values and the box size. buildPath reads each
 * value through getAdjustValues, bounds it with clamp, and derives a chain of guide values with
 * the helpers inherited from PresetShapeBase. The order of the assignments matters: m5 bounds m1,
 * and adj2 is bounded only once g4 is known. An outer chain (p, q) and an inner chain (s, u) find
 * the figure's endpoints, and v5 chooses between those points and the h points. The result is a
 * GeometryPath with an addArc over the full box, one closed figure and a BoundingBox, and
 * setDefaultAdjustments supplies the starting values.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class FiveAdjustPresetGeometry extends PresetShapeBase {
    /**
     * buildPath reads the five values under the same keys that setDefaultAdjustments stores them
     * with.
     */
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";
    private static final String ADJ3_KEY = "adj3";
    private static final String ADJ4_KEY = "adj4";
    private static final String ADJ5_KEY = "adj5";

    public FiveAdjustPresetGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 65;
    }

    @Override
    public GeometryPath buildPath() {
        // adj5 is read first because twice m5 is adj1's upper bound; with both at the default
        // 12500, that bound is 25000.
        double m5 = clamp(0, getAdjustValues().getValue(ADJ5_KEY), 25000);
        double m5h = multiplyDivide(m5, 2, 1);
        double m1 = clamp(0, getAdjustValues().getValue(ADJ1_KEY), m5h);
        double m3 = clamp(1, getAdjustValues().getValue(ADJ3_KEY), 21599999);
        double m4 = clamp(0, getAdjustValues().getValue(ADJ4_KEY), 21599999);
        // n1 and n2 scale the smaller of getStartY and getEndX by m1 and m5 over 100000. Both
        // widths therefore follow the smaller side of the box.
        double n1 = multiplyDivide(Math.min(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), m1, 100000);

        double n2 = multiplyDivide(
                Math.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                m5,
                100000);

        double n3 = multiplyDivide(n1, 1, 2);
        // e1/e2 feed the outer distance (382), e3/e4 are reduced by n1 and feed the inner distance (387),
        // and e5/e6 lie between them.
        double e1 = addSubtract(getContext().getSize().getWidth() / 2.0, n3, n2);
        // For a 200 by 100 box with default adjustments, the smaller side is 100, so n1 = n2 =
        // 12.5 and n3 = 6.25. That gives e1 = 100 + 6.25 − 12.5 = 93.75 and e2 = 43.75; e3 and e4
        // drop by n1 to 81.25 and 31.25, and e5 and e6 add n3 back to 87.5 and 37.5.
        double e2 = addSubtract(getContext().getSize().getHeight() / 2.0, n3, n2);
        double e3 = addSubtract(e1, 0, n1);
        double e4 = addSubtract(e2, 0, n1);
        double e5 = addSubtract(e3, n3, 0);
        double e6 = addSubtract(e4, n3, 0);
        // a1 to a4 pass e5, e6 and angle m3 through the scaleAngleSin, scaleAngle, cosAtan2,
        // sinAtan2 pattern that recurs for b (angle g5), c (e1, e2 with m4) and w, and a5, a6 add
        // the offsets to the box centre.
        double a1 = scaleAngleSin(e5, m3);
        double a2 = scaleAngle(e6, m3);
        double a3 = cosAtan2(e5, a2, a1);
        double a4 = sinAtan2(e6, a2, a1);
        double a5 = addSubtract(getContext().getSize().getWidth() / 2.0, a3, 0);
        double a6 = addSubtract(getContext().getSize().getHeight() / 2.0, a4, 0);
        double r1 = MathHelper.min(e3, e4);
        double sq1 = multiplyDivide(a3, a3, 1);
        double sq2 = multiplyDivide(a4, a4, 1);
        double sq3 = multiplyDivide(r1, r1, 1);
        double d1 = addSubtract(sq1, 0, sq3);
        // g1 is an angle from toAngle on terms built from sq1 to sq3 and a3, a4. g2 and g3
        // subtract m3 and add 21600000 when the value is not positive, and g4 folds the result
        // around 10800000 and takes abs, so it is never negative.
        double g1 = toAngle(1,
                addDivide(1,
                        MathHelper.sqrt(addSubtract(1, 0,
                                multiplyDivide(multiplyDivide(d1, addSubtract(sq2, 0, sq3), sq1), 1, sq2))),
                        multiplyDivide(multiplyDivide(d1, 1, a3), 1, a4)));
        double g2 = addSubtract(conditional(g1, g1, addSubtract(g1, 21600000, 0)), 0, m3);
        double g3 = conditional(g2, g2, addSubtract(g2, 21600000, 0));
        double g4 = MathHelper.abs(conditional(addSubtract(g3, 0, 10800000),
                addSubtract(g3, 0, 21600000), g3));
        // adj2 is read only here because its upper bound g4 comes from the geometry above; g5 is
        // m3 plus the bounded adj2.
        double g5 = addSubtract(m3, clamp(0, getAdjustValues().getValue(ADJ2_KEY), g4), 0);
        double b1 = scaleAngleSin(e5, g5);
        double b2 = scaleAngle(e6, g5);
        double b3 = cosAtan2(e5, b2, b1);
        double b4 = sinAtan2(e6, b2, b1);
        double b5 = addSubtract(getContext().getSize().getWidth() / 2.0, b3, 0);
        double b6 = addSubtract(getContext().getSize().getHeight() / 2.0, b4, 0);
        double c1 = scaleAngleSin(e1, m4);
        double c2 = scaleAngle(e2, m4);
        double c3 = cosAtan2(e1, c2, c1);
        double c4 = sinAtan2(e2, c2, c1);
        double c5 = addSubtract(getContext().getSize().getWidth() / 2.0, c3, 0);
        double c6 = addSubtract(getContext().getSize().getHeight() / 2.0, c4, 0);
        // h1/h5 and h2/h6 are identical calls, so h3, h4 and h7, h8 sit symmetrically either side
        // of (a5, a6), offset by n2 at angle g5.
        double h1 = scaleAngle(n2, g5);
        double h2 = scaleAngleSin(n2, g5);
        double h3 = addSubtract(a5, h1, 0);
        double h4 = addSubtract(a6, h2, 0);
        double h5 = scaleAngle(n2, g5);
        double h6 = scaleAngleSin(n2, g5);
        double h7 = addSubtract(a5, 0, h5);
        double h8 = addSubtract(a6, 0, h6);
        double h9 = addSubtract(h7, 0, getContext().getSize().getWidth() / 2.0);
        double h10 = addSubtract(h8, 0, getContext().getSize().getHeight() / 2.0);
        double h11 = addSubtract(h3, 0, getContext().getSize().getWidth() / 2.0);
        double h12 = addSubtract(h4, 0, getContext().getSize().getHeight() / 2.0);
        double r2 = MathHelper.maxOf(e1, e2);
        // Scaling the centred h points by r2 over e1 or e2 lets the outer ellipse be treated as a
        // circle of radius r2. p5 and p6 are the point differences, p7 is their distance and p8 is
        // their cross product.
        double p1 = multiplyDivide(h9, r2, e1);
        double p2 = multiplyDivide(h10, r2, e2);
        double p3 = multiplyDivide(h11, r2, e1);
        double p4 = multiplyDivide(h12, r2, e2);
        double p5 = addSubtract(p3, 0, p1);
        double p6 = addSubtract(p4, 0, p2);
        double p7 = distance(p5, p6, 0);
        double p8 = addSubtract(multiplyDivide(p1, p4, 1), 0, multiplyDivide(p3, p2, 1));
        double p9 = multiplyDivide(r2, r2, 1);
        double p10 = multiplyDivide(p7, p7, 1);
        // notBelow floors r2²·p7² − p8² at 0 before sqrt, so a line that misses the circle yields
        // p11 = 0.
        double p11 = MathHelper.sqrt(MathHelper.notBelow(addSubtract(multiplyDivide(p9, p10, 1), 0,
                multiplyDivide(p8, p8, 1)), 0));
        // sgn is −1 when p6 is negative and 1 otherwise, including zero; the inner u chain reuses
        // it.
        double sgn = conditional(multiplyDivide(p6, -1, 1), -1, 1);
        double q1 = multiplyDivide(multiplyDivide(sgn, p5, 1), p11, 1);
        double q2 = multiplyDivide(p8, p6, 1);
        double q3 = addDivide(q2, q1, p10);
        double q4 = multiplyDivide(addSubtract(q2, 0, q1), 1, p10);
        double q5 = multiplyDivide(MathHelper.abs(p6), p11, 1);
        double q6 = multiplyDivide(p8, p5, -1);
        double q7 = addDivide(q6, q5, p10);
        double q8 = multiplyDivide(addSubtract(q6, 0, q5), 1, p10);
        double q9 = addSubtract(p3, 0, q3);
        double q10 = addSubtract(p3, 0, q4);
        double q11 = addSubtract(p4, 0, q7);
        double q12 = addSubtract(p4, 0, q8);
        // q14 is positive when the second candidate (q4, q8) lies farther from (p3, p4) than the
        // first, and in that case q15 and q16 keep the first candidate.
        double q13 = distance(q9, q11, 0);
        double q14 = addSubtract(distance(q10, q12, 0), 0, q13);
        double q15 = conditional(q14, q3, q4);
        double q16 = conditional(q14, q7, q8);
        double q17 = multiplyDivide(q15, e1, r2);
        double q18 = multiplyDivide(q16, e2, r2);
        double q19 = addSubtract(getContext().getSize().getWidth() / 2.0, q17, 0);
        double q20 = addSubtract(getContext().getSize().getHeight() / 2.0, q18, 0);
        // The s and u chains repeat the p and q steps for the inner ellipse, using r1 with e3 and
        // e4. Here the candidates are measured from (s1, s2), whereas the outer chain measures
        // from (p3, p4).
        double s1 = multiplyDivide(h9, r1, e3);
        double s2 = multiplyDivide(h10, r1, e4);
        double s3 = multiplyDivide(h11, r1, e3);
        double s4 = multiplyDivide(h12, r1, e4);
        double s5 = addSubtract(s3, 0, s1);
        double s6 = addSubtract(s4, 0, s2);
        double s7 = distance(s5, s6, 0);
        double s8 = addSubtract(multiplyDivide(s1, s4, 1), 0, multiplyDivide(s3, s2, 1));
        double s9 = multiplyDivide(r1, r1, 1);
        double s10 = multiplyDivide(s7, s7, 1);
        double s11 = MathHelper.sqrt(MathHelper.notBelow(addSubtract(multiplyDivide(s9, s10, 1), 0,
                multiplyDivide(s8, s8, 1)), 0));
        double u1 = multiplyDivide(multiplyDivide(sgn, s5, 1), s11, 1);
        double u2 = multiplyDivide(s8, s6, 1);
        double u3 = addDivide(u2, u1, s10);
        double u4 = multiplyDivide(addSubtract(u2, 0, u1), 1, s10);
        double u5 = multiplyDivide(MathHelper.abs(s6), s11, 1);
        double u6 = multiplyDivide(s8, s5, -1);
        double u7 = addDivide(u6, u5, s10);
        double u8 = multiplyDivide(addSubtract(u6, 0, u5), 1, s10);
        double u9 = addSubtract(s1, 0, u3);
        double u10 = addSubtract(s1, 0, u4);
        double u11 = addSubtract(s2, 0, u7);
        double u12 = addSubtract(s2, 0, u8);
        double u13 = distance(u9, u11, 0);
        double u14 = addSubtract(distance(u10, u12, 0), 0, u13);
        double u15 = conditional(u14, u3, u4);
        double u16 = conditional(u14, u7, u8);
        double u17 = multiplyDivide(u15, e3, r1);
        double u18 = multiplyDivide(u16, e4, r1);
        double u19 = addSubtract(getContext().getSize().getWidth() / 2.0, u17, 0);
        double u20 = addSubtract(getContext().getSize().getHeight() / 2.0, u18, 0);
        // v2 lifts the inner point's angle by 21600000 when it is not positive. v4 lowers m4 − v2
        // by 21600000 when that difference is positive, so the inner sweep is never positive.
        double v1 = toAngle(u17, u18);
        double v2 = conditional(v1, v1, addSubtract(v1, 21600000, 0));
        double v3 = addSubtract(m4, 0, v2);
        double v4 = conditional(v3, addSubtract(v3, 0, 21600000), v3);
        // When half the distance between (q19, q20) and (u19, u20) exceeds n2, v6 to v9 use those
        // points; otherwise they fall back to (h3, h4) and (h7, h8).
        double v5 = addSubtract(multiplyDivide(distance(addSubtract(q19, 0, u19), addSubtract(q20, 0, u20), 0),
                1, 2), 0, n2);
        double v6 = conditional(v5, q19, h3);
        double v7 = conditional(v5, q20, h4);
        double v8 = conditional(v5, u19, h7);
        double v9 = conditional(v5, u20, h8);
        double w1 = toAngle(q17, q18);
        double w2 = addSubtract(conditional(w1, w1, addSubtract(w1, 21600000, 0)), 0, m4);
        double w3 = conditional(w2, w2, addSubtract(w2, 21600000, 0));
        double w4 = scaleAngleSin(e5, m4);
        double w5 = scaleAngle(e6, m4);
        double w6 = cosAtan2(e5, w5, w4);
        double w7 = sinAtan2(e6, w5, w4);
        // remaining guides are evaluated but not used by the path
        addSubtract(getContext().getSize().getWidth() / 2.0, w6, 0);
        addSubtract(getContext().getSize().getHeight() / 2.0, w7, 0);
        addSubtract(m4, 0, 5400000);
        addSubtract(g5, 5400000, 0);
        addSubtract(g5, 10800000, 0);
        double t1 = scaleAngle(e1, 2700000);
        double t2 = scaleAngleSin(e2, 2700000);
        double t3 = addSubtract(getContext().getSize().getWidth() / 2.0, 0, t1);
        double t4 = addSubtract(getContext().getSize().getWidth() / 2.0, t1, 0);
        double t5 = addSubtract(getContext().getSize().getHeight() / 2.0, 0, t2);
        double t6 = addSubtract(getContext().getSize().getHeight() / 2.0, t2, 0);
        GeometryPath path = new GeometryPath(getContext());

        path.addArc(
                getContext().getSize().getWidth(),
                getContext().getSize().getHeight(),
                0,
                false,
                true);

        // The figure starts at (c5, c6), takes a quadTo with e2, e1, m4 and w3, and runs lines
        // through (v6, v7), (b5, b6), (v8, v9) and (u19, u20). It then returns by a quadTo with
        // e4, e3, v2 and v4.
        path.moveTo(c5, c6);
        path.quadTo(e2, e1, m4, w3);
        path.lineTo(v6, v7);
        path.lineTo(b5, b6);
        path.lineTo(v8, v9);
        path.lineTo(u19, u20);
        path.quadTo(e4, e3, v2, v4);
        path.close();
        path.setBounds(new BoundingBox(t3, t5, t4, t6));

        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
        // adj2 and adj3 default to values that sum to exactly 21600000.
        adjustmentValues.addAdjustValue(ADJ1_KEY, 12500.0);
        adjustmentValues.addAdjustValue(ADJ2_KEY, 1142319.0);
        adjustmentValues.addAdjustValue(ADJ3_KEY, 20457681.0);
        adjustmentValues.addAdjustValue(ADJ4_KEY, 10800000.0);
        adjustmentValues.addAdjustValue(ADJ5_KEY, 12500.0);
    }
}
