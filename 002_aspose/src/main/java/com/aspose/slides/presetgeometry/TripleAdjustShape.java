/*
 * Counterpart of TripleAdjustAltShape. It clamps the same three adjustment values in the same way
 * and computes the same intermediate quantities under u names. It then gets every y coordinate it
 * draws by passing one of them as the last argument of addSubtract(height, 0, ·), so the outline
 * starts at (0, height). Its three subpaths are a closed outline, a closed region between x8 and
 * x3, and the same outline walked in reverse followed by four open vertical segments.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TripleAdjustShape extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";
    private static final String ADJ3_KEY = "adj3";

    public TripleAdjustShape(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 125;
    }

    @Override
    public GeometryPath buildPath() {
        // adj3 must come after adj1 is clamped, because the clamped adj1 is both its upper bound
        // and the input to its lower bound. MathHelper.max keeps that lower bound at 0 or above.
        double adj1val = clamp(0.0, getAdjustValues().getValue(ADJ1_KEY), 100000.0);
        double adj2val = clamp(0.25 * 100000, getAdjustValues().getValue(ADJ2_KEY), 0.75 * 100000);

        double adj3val = clamp(MathHelper.max(0.0,
                addSubtract(adj1val, 0.0, multiplyDivide(addSubtract(100000.0, 0.0, adj1val), 1.0, 2.0))), getAdjustValues().getValue(ADJ3_KEY), adj1val);

        // The x values match TripleAdjustAltShape: a1 divides by 200000, and x3, x4 and x7 mirror
        // x8, x2 and width/8 through addSubtract(width, 0, ·). With a width of 800, width/8 is
        // 100.
        double a1 = multiplyDivide(getContext().getSize().getWidth(), adj2val, 100000.0 * 2);
        double x2 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, a1);
        double x8 = addSubtract(x2, getContext().getSize().getWidth() / 8.0, 0.0);
        double x3 = addSubtract(getContext().getSize().getWidth(), 0.0, x8);
        double x4 = addSubtract(getContext().getSize().getWidth(), 0.0, x2);
        double x7 = addSubtract(getContext().getSize().getWidth(), 0.0, getContext().getSize().getWidth() / 8.0);

        double ssd8 = multiplyDivide(getContext().getSize().getHeight(), adj3val, 100000.0);
        double vc = multiplyDivide(4.0, ssd8, getContext().getSize().getWidth());

        // u1 has the same formula as y1 in TripleAdjustAltShape, and y1 here is derived from it
        // against height. The pairs cu1/cy1, u3/y3, cu3/cy3, u2/y2, u5/y5, u6/y6, cu4/cy4,
        // cu6/cy6, u7/y7 and cu7/cy7 follow the same pattern.
        double u1 = multiplyDivide(vc, addSubtract(x8, 0.0, multiplyDivide(x8, x8, getContext().getSize().getWidth())), 1.0);
        double y1 = addSubtract(getContext().getSize().getHeight(), 0.0, u1);
        double cx1 = multiplyDivide(x8, 1.0, 2.0);
        double cu1 = multiplyDivide(vc, cx1, 1.0);
        double cy1 = addSubtract(getContext().getSize().getHeight(), 0.0, cu1);
        double cx2 = addSubtract(getContext().getSize().getWidth(), 0.0, cx1);
        double ib = multiplyDivide(getContext().getSize().getHeight(), adj1val, 100000.0);
        double ssd6 = addSubtract(ib, 0.0, ssd8);
        double q5 = multiplyDivide(vc, addSubtract(x2, 0.0, multiplyDivide(x2, x2, getContext().getSize().getWidth())), 1.0);
        double u3 = addSubtract(q5, ssd6, 0.0);
        double y3 = addSubtract(getContext().getSize().getHeight(), 0.0, u3);
        double cu3 = addSubtract(addSubtract(addSubtract(ssd8, ssd6, u3), ssd8, 0.0), ssd6, 0.0);
        double cy3 = addSubtract(getContext().getSize().getHeight(), 0.0, cu3);
        // rh has the same formula as in TripleAdjustAltShape. Here, though, ib is the y of the
        // side points (width, ib) and (0, ib), while rh appears only inside the u values and in
        // the bounds.
        double rh = addSubtract(getContext().getSize().getHeight(), 0.0, ib);
        // u2 combines ssd8 scaled by 14/16 with rh. The resulting y2 is shared by the points (x7,
        // y2) and (width/8, y2).
        double u2 = addDivide(multiplyDivide(ssd8, 14.0, 16.0), rh, 2.0);
        double y2 = addSubtract(getContext().getSize().getHeight(), 0.0, u2);
        double u5 = addSubtract(q5, rh, 0.0);
        double y5 = addSubtract(getContext().getSize().getHeight(), 0.0, u5);
        double u6 = addSubtract(u3, rh, 0.0);
        double y6 = addSubtract(getContext().getSize().getHeight(), 0.0, u6);
        double cx4 = multiplyDivide(x2, 1.0, 2.0);
        double cu4 = addSubtract(multiplyDivide(vc, cx4, 1.0), rh, 0.0);
        double cy4 = addSubtract(getContext().getSize().getHeight(), 0.0, cu4);
        double cx5 = addSubtract(getContext().getSize().getWidth(), 0.0, cx4);
        double cu6 = addSubtract(cu3, rh, 0.0);
        double cy6 = addSubtract(getContext().getSize().getHeight(), 0.0, cu6);
        double u7 = addSubtract(u1, ssd6, 0.0);
        double y7 = addSubtract(getContext().getSize().getHeight(), 0.0, u7);
        double cu7 = addSubtract(ib, ib, u7);
        double cy7 = addSubtract(getContext().getSize().getHeight(), 0.0, cu7);

        GeometryPath path = new GeometryPath(getContext());
        // Subpath 1 starts at (0, height) and reaches (width, height) over the cy1 and cy3 arcs.
        // It then moves to (width, ib) and comes back over the y5 and y6 arcs to (0, ib).
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, getContext().getSize().getHeight());
        path.arcTo(new PathPoint2(cx1, cy1), new PathPoint2(x8, y1));
        path.lineTo(x2, y3);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0, cy3), new PathPoint2(x4, y3));
        path.lineTo(x3, y1);
        path.arcTo(new PathPoint2(cx2, cy1), new PathPoint2(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        path.lineTo(x7, y2);
        path.lineTo(getContext().getSize().getWidth(), ib);
        path.arcTo(new PathPoint2(cx5, cy4), new PathPoint2(x4, y5));
        path.lineTo(x4, y6);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0, cy6), new PathPoint2(x2, y6));
        path.lineTo(x2, y5);
        path.arcTo(new PathPoint2(cx4, cy4), new PathPoint2(0.0, ib));
        path.lineTo(getContext().getSize().getWidth() / 8.0, y2);
        path.close();
        // Subpath 2 starts and ends at (x8, y7). It runs to y1, over the cy3 arc to x3, back to
        // y7, and returns along the cy7 arc.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
        path.moveTo(x8, y7);
        path.lineTo(x8, y1);
        path.lineTo(x2, y3);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0, cy3), new PathPoint2(x4, y3));
        path.lineTo(x3, y1);
        path.lineTo(x3, y7);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0, cy7), new PathPoint2(x8, y7));
        path.close();
        // Subpath 3 visits the points of subpath 1 in reverse order, from (0, height) through
        // (width/8, y2) and back along the cx1 arc. TripleAdjustAltShape instead repeats its
        // outline in the same direction.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, getContext().getSize().getHeight());
        path.lineTo(getContext().getSize().getWidth() / 8.0, y2);
        path.lineTo(0.0, ib);
        path.arcTo(new PathPoint2(cx4, cy4), new PathPoint2(x2, y5));
        path.lineTo(x2, y6);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0, cy6), new PathPoint2(x4, y6));
        path.lineTo(x4, y5);
        path.arcTo(new PathPoint2(cx5, cy4), new PathPoint2(getContext().getSize().getWidth(), ib));
        path.lineTo(x7, y2);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.arcTo(new PathPoint2(cx2, cy1), new PathPoint2(x3, y1));
        path.lineTo(x4, y3);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0, cy3), new PathPoint2(x2, y3));
        path.lineTo(x8, y1);
        path.arcTo(new PathPoint2(cx1, cy1), new PathPoint2(0.0, getContext().getSize().getHeight()));
        path.close();
        // These open segments run opposite to their TripleAdjustAltShape counterparts, for example
        // y3 to y5 at x2 where that class draws y5 to y3.
        path.moveTo(x2, y3);
        path.lineTo(x2, y5);
        path.moveTo(x4, y5);
        path.lineTo(x4, y3);
        path.moveTo(x8, y7);
        path.lineTo(x8, y1);
        path.moveTo(x3, y1);
        path.lineTo(x3, y7);
        // The bounds run from x2 to x4 and from y6 to rh, where TripleAdjustAltShape uses ib to
        // y6.
        path.setBounds(new BoundingBox(x2, y6, x4, rh));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustments) {
        // The defaults match TripleAdjustAltShape: 25000, 50000 and 12500.
        adjustments.addAdjustValue(ADJ1_KEY, 0.25 * 100000);
        adjustments.addAdjustValue(ADJ2_KEY, 0.5 * 100000);
        adjustments.addAdjustValue(ADJ3_KEY, 0.125 * 100000);
    }
}
