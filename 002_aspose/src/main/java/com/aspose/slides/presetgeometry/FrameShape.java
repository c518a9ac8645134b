/*
 * Builds a path from the size and one adjustment value that defaults to 18750. The path has one
 * closed outer subpath of four quadTo segments, plus two single-segment subpaths whose start
 * points mirror each other through the centre. The adjustment sets an inset y, from which the
 * reduced half-extents t and u follow. The angles for the two inner subpaths are computed from t,
 * u and y.
 */
package com.aspose.slides.presetgeometry;

public class FrameShape extends com.aspose.slides.presetgeometry.PresetShapeBase {
    private static final String ADJ = "adj";

    public FrameShape(com.aspose.slides.presetgeometry.ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 43;
    }

    @Override
    public com.aspose.slides.presetgeometry.GeometryPath buildPath() {
        // Capping at 50000 keeps y at most half the shorter side, so t = w/2 − y and u = h/2 − y
        // never go negative. At 100×100 with the default: y = 18.75 and t = u = 31.25.
        double adj = clamp(0, getAdjustValues().getValue(ADJ), 50000);
        double y = multiplyDivide(com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100000);
        double t = addSubtract(getContext().getSize().getWidth() / 2.0, 0, y);
        double u = addSubtract(getContext().getSize().getHeight() / 2.0, 0, y);
        double ag2 = toAngle(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        double ag3 = toAngle(multiplyDivide(t, u, distance(scaleAngle(u, ag2), scaleAngleSin(t, ag2), 0)), multiplyDivide(y, 1, 2));
        // g8 is the sweep shared by both inner subpaths: −10800000 plus twice ag3.
        double g8 = addSubtract(-10800000, multiplyDivide(ag3, 2, 1), 0);
        double ag4 = addSubtract(toAngle(getContext().getSize().getWidth(), getContext().getSize().getHeight()), 0, ag3);
        double g9 = addSubtract(ag4, 0, 10800000);
        // g11 uses the same t·u/distance form as ag3's first argument, now at angle ag4. g12 and
        // g13 turn it into x and y offsets, added to the centre for g14 and g15 and subtracted for
        // g16 and g17.
        double g11 = multiplyDivide(t, u, distance(scaleAngle(u, ag4), scaleAngleSin(t, ag4), 0));
        double g12 = scaleAngle(g11, ag4);
        double g13 = scaleAngleSin(g11, ag4);
        double g14 = addSubtract(getContext().getSize().getWidth() / 2.0, g12, 0);
        double g15 = addSubtract(getContext().getSize().getHeight() / 2.0, g13, 0);
        double g16 = addSubtract(getContext().getSize().getWidth() / 2.0, 0, g12);
        double g17 = addSubtract(getContext().getSize().getHeight() / 2.0, 0, g13);
        double g26 = scaleAngle(getContext().getSize().getWidth() / 2.0, 2700000);
        double ag27 = scaleAngleSin(getContext().getSize().getHeight() / 2.0, 2700000);
        double g28 = addSubtract(getContext().getSize().getWidth() / 2.0, 0, g26);
        double g29 = addSubtract(getContext().getSize().getWidth() / 2.0, g26, 0);
        double g30 = addSubtract(getContext().getSize().getHeight() / 2.0, 0, ag27);
        double g31 = addSubtract(getContext().getSize().getHeight() / 2.0, ag27, 0);

        com.aspose.slides.presetgeometry.GeometryPath p = new com.aspose.slides.presetgeometry.GeometryPath(getContext());
        p.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        p.moveTo(0, getContext().getSize().getHeight() / 2.0);
        // The four outer segments start at 10800000, 16200000, 0 and 5400000, each with sweep
        // 5400000.
        p.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 10800000, 5400000);
        p.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 16200000, 5400000);
        p.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 0, 5400000);
        p.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 5400000, 5400000);
        p.close();
        p.moveTo(g14, g15);
        p.quadTo(u, t, ag4, g8);
        p.close();
        p.moveTo(g16, g17);
        // This subpath starts at g9, which is ag4 less 10800000, so its start angle is the first
        // inner subpath's offset by that amount.
        p.quadTo(u, t, g9, g8);
        p.close();
        // The box is symmetric about the centre: g28 and g29 lie g26 either side of w/2, and g30
        // and g31 lie ag27 either side of h/2.
        p.setBounds(new com.aspose.slides.presetgeometry.BoundingBox(g28, g30, g29, g31));
        return p;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues b1) {
        b1.addAdjustValue(ADJ, 18750);
    }
}
