/*
 * Turns three adjustment values into a path. The values are clamped, then turned into a chain of x
 * and y coordinates that feed three subpaths. The first subpath is a closed outline and the second
 * is a closed region between x8 and x3. The third repeats the first outline point for point and
 * then adds four open vertical segments at x2, x4, x8 and x3. TripleAdjustShape computes the same
 * quantities but derives each y from height.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TripleAdjustAltShape extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";
    private static final String ADJ3_KEY = "adj3";

    public TripleAdjustAltShape(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 124;
    }

    @Override
    public GeometryPath buildPath() {
        double adj1val = clamp(0.0, getAdjustValues().getValue(ADJ1_KEY), 100000.0);

        double adj2val = clamp(25000.0, getAdjustValues().getValue(ADJ2_KEY), 75000.0);

        // adj3's upper bound is the clamped adj1, and MathHelper.max keeps its lower bound at 0 or
        // above. For that reason adj1 must be clamped before this line.
        double adj3val = clamp(MathHelper.max(0.0,
                addSubtract(adj1val, 0.0, multiplyDivide(addSubtract(100000.0, 0.0, adj1val), 1.0, 2.0))), getAdjustValues().getValue(ADJ3_KEY), adj1val);
        // a1 uses 100000 * 2, that is 200000, as its divisor. x4, x3, x7, cx2 and cx5 each pass a
        // left-hand value (x2, x8, width/8, cx1, cx4) as the last argument of addSubtract(width,
        // 0, ·), which pairs every left x with a right one.
        double a1 = multiplyDivide(getContext().getSize().getWidth(), adj2val, 100000.0 * 2);
        double x2 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, a1);
        // With a width of 800, width/8 is 100, and that is also the x of the outline's last point.
        double x8 = addSubtract(x2, getContext().getSize().getWidth() / 8.0, 0.0);
        double x3 = addSubtract(getContext().getSize().getWidth(), 0.0, x8);
        double x4 = addSubtract(getContext().getSize().getWidth(), 0.0, x2);
        double x7 = addSubtract(getContext().getSize().getWidth(), 0.0, getContext().getSize().getWidth() / 8.0);
        double ssd8 = multiplyDivide(getContext().getSize().getHeight(), adj3val, 100000.0);
        // vc relates ssd8 to width and scales y1, cy1, q5 and cy4. ssd8 comes from the clamped
        // adj3 and ib from the clamped adj1, both against height.
        double vc = multiplyDivide(4.0, ssd8, getContext().getSize().getWidth());
        double y1 = multiplyDivide(vc, addSubtract(x8, 0.0, multiplyDivide(x8, x8, getContext().getSize().getWidth())), 1.0);
        double cx1 = multiplyDivide(x8, 1.0, 2.0);
        double cy1 = multiplyDivide(vc, cx1, 1.0);
        double cx2 = addSubtract(getContext().getSize().getWidth(), 0.0, cx1);

        double ib = multiplyDivide(getContext().getSize().getHeight(), adj1val, 100000.0);
        double ssd6 = addSubtract(ib, 0.0, ssd8);
        double q5 = multiplyDivide(vc, addSubtract(x2, 0.0, multiplyDivide(x2, x2, getContext().getSize().getWidth())), 1.0);
        double y3 = addSubtract(q5, ssd6, 0.0);
        double cy3 = addSubtract(addSubtract(addSubtract(ssd8, ssd6, y3), ssd8, 0.0), ssd6, 0.0);
        double rh = addSubtract(getContext().getSize().getHeight(), 0.0, ib);
        double y2 = addDivide(multiplyDivide(ssd8, 14.0, 16.0), rh, 2.0);
        // y5, y6, cy4 and cy6 each combine rh with an upper value (q5, y3, a vc product, cy3)
        // through addSubtract.
        double y5 = addSubtract(q5, rh, 0.0);
        double y6 = addSubtract(y3, rh, 0.0);
        double cx4 = multiplyDivide(x2, 1.0, 2.0);
        double cy4 = addSubtract(multiplyDivide(vc, cx4, 1.0), rh, 0.0);
        double cx5 = addSubtract(getContext().getSize().getWidth(), 0.0, cx4);
        double cy6 = addSubtract(cy3, rh, 0.0);
        double y7 = addSubtract(y1, ssd6, 0.0);
        double cy7 = addSubtract(ib, ib, y7);
        // result is not used
        addSubtract(getContext().getSize().getHeight(), 0.0, ssd8);

        GeometryPath path = new GeometryPath(getContext());
        // Subpath 1 starts at (0, 0), reaches (width, 0) over the cy1 and cy3 arcs, drops to
        // (width, rh), and comes back over the y5 and y6 arcs to (0, rh).
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, 0.0);
        path.arcTo(new PathPoint2(cx1, cy1), new PathPoint2(x8, y1));
        path.lineTo(x2, y3);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0, cy3), new PathPoint2(x4, y3));
        path.lineTo(x3, y1);
        path.arcTo(new PathPoint2(cx2, cy1), new PathPoint2(getContext().getSize().getWidth(), 0.0));
        path.lineTo(x7, y2);
        path.lineTo(getContext().getSize().getWidth(), rh);
        path.arcTo(new PathPoint2(cx5, cy4), new PathPoint2(x4, y5));
        path.lineTo(x4, y6);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0, cy6), new PathPoint2(x2, y6));
        path.lineTo(x2, y5);
        path.arcTo(new PathPoint2(cx4, cy4), new PathPoint2(0.0, rh));
        path.lineTo(getContext().getSize().getWidth() / 8.0, y2);
        path.close();
        // Subpath 2 starts and ends at (x8, y7). It runs to y1, over the cy3 arc to x3, down to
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
        // Subpath 3 repeats subpath 1 exactly, and the four vertical segments after it stay open.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.arcTo(new PathPoint2(cx1, cy1), new PathPoint2(x8, y1));
        path.lineTo(x2, y3);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0, cy3), new PathPoint2(x4, y3));
        path.lineTo(x3, y1);
        path.arcTo(new PathPoint2(cx2, cy1), new PathPoint2(getContext().getSize().getWidth(), 0.0));
        path.lineTo(x7, y2);
        path.lineTo(getContext().getSize().getWidth(), rh);
        path.arcTo(new PathPoint2(cx5, cy4), new PathPoint2(x4, y5));
        path.lineTo(x4, y6);
        path.arcTo(new PathPoint2(getContext().getSize().getWidth() / 2.0, cy6), new PathPoint2(x2, y6));
        path.lineTo(x2, y5);
        path.arcTo(new PathPoint2(cx4, cy4), new PathPoint2(0.0, rh));
        path.lineTo(getContext().getSize().getWidth() / 8.0, y2);
        path.close();
        path.moveTo(x2, y5);
        path.lineTo(x2, y3);
        path.moveTo(x4, y3);
        path.lineTo(x4, y5);
        path.moveTo(x8, y1);
        path.lineTo(x8, y7);
        path.moveTo(x3, y7);
        path.lineTo(x3, y1);
        // The bounds span x2 to x4 and ib to y6 rather than the whole frame.
        path.setBounds(new BoundingBox(x2, ib, x4, y6));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustments) {
        adjustments.addAdjustValue(ADJ1_KEY, 0.25 * 100000);
        adjustments.addAdjustValue(ADJ2_KEY, 0.5 * 100000);
        adjustments.addAdjustValue(ADJ3_KEY, 0.125 * 100000);
    }
}
