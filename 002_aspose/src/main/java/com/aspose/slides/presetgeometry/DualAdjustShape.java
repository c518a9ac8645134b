/*
 * Builds the outline of preset type 72 as one closed path from two adjust values, the shape's
 * width and height, and the diagonal hypot(height, width). adj1 is clamped to a fixed range, while
 * the upper limit of adj2 is derived from the width and diagonal, so its range changes with the
 * aspect ratio. The path starts at the bottom-left corner, arcs to the right, runs through several
 * straight points, and arcs back to its start. Bounds are the full box.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

/**
 * Preset shape with two adjustment values (adj1 and adj2).
 */
public class DualAdjustShape extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";

    /**
     * Constructs a DualAdjustShape.
     *
     * @param context shape context.
     */
    public DualAdjustShape(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 72;
    }

    @Override
    public GeometryPath buildPath() {
        double adj1 = clamp(1, getAdjustValues().getValue(ADJ1_KEY), 75000);
        // u = 70000 * width / diagonal caps adj2; for height 300 and width 400 the diagonal is 500
        // and u is 56000, so the default 16667 passes.
        double u = multiplyDivide(70000, getContext().getSize().getWidth(), MathHelper.hypot(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj2 = clamp(0, getAdjustValues().getValue(ADJ2_KEY), u);
        double x1b = multiplyDivide(getContext().getSize().getHeight(), adj1, 100000);
        // x3b is adj2 as a share of the diagonal: 16667 on a diagonal of 500 gives about 83.3,
        // which puts x2 at 400 - 83.3 ≈ 316.7.
        double x3b = multiplyDivide(MathHelper.hypot(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000);

        double x2 = addSubtract(getContext().getSize().getWidth(), 0, x3b);
        double y1 = addSubtract(0, MathHelper.hypot(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 8.0, 0);
        // yc is the constant 5400000 / 14 ≈ 385714.3, and xc takes the smaller of it and a
        // diagonal/8; on a diagonal of 500 that is 62.5.
        double yc = multiplyDivide(5400000, 1, 14);
        double xc = min(MathHelper.hypot(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 8.0, yc);

        double x3 = addSubtract(x2, 0, xc);
        double y2 = min(x1b, yc);
        double y4 = addSubtract(y1, x1b, 0);

        double x4 = addSubtract(x2, y2, 0);
        double x5 = addSubtract(x4, xc, 0);
        double y5 = addSubtract(y4, MathHelper.hypot(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 8.0, 0);

        // x7 is half of y5 less a twentieth of the height, and it is used as the y of the point on
        // the right edge.
        double x7 = addSubtract(0, multiplyDivide(addSubtract(y5, 0, 0), 1, 2), multiplyDivide(getContext().getSize().getHeight(), 1, 20));

        // l1 is a sixth of the height and t1 adds another sixth, giving a third of the height as
        // the first arc's middle y.
        double l1 = multiplyDivide(getContext().getSize().getHeight() / 6, 1, 1);
        double t1 = addSubtract(getContext().getSize().getHeight() / 6, l1, 0);

        double x3b2 = getContext().getSize().getWidth() / 6;

        double t1b = addSubtract(y4, multiplyDivide(getContext().getSize().getHeight() / 6, 1, 2), 0);
        double l1b = getContext().getSize().getWidth() / 4;

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(0, getContext().getSize().getHeight());
        // The first arc goes from the bottom-left corner through (width/6, t1) and ends at (x2,
        // y1); the second arc at the end returns to the same corner before close.
        path.arcTo(new PathPoint2(x3b2, t1), new PathPoint2(x2, y1));
        path.lineTo(x3, 0);
        path.lineTo(getContext().getSize().getWidth(), x7);
        path.lineTo(x5, y5);
        path.lineTo(x4, y4);
        path.arcTo(new PathPoint2(l1b, t1b), new PathPoint2(0, getContext().getSize().getHeight()));
        path.close();
        path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    /**
     * Sets default adjustment values.
     *
     * @param writer adjust value writer.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
        writer.addAdjustValue(ADJ1_KEY, 25000);
        writer.addAdjustValue(ADJ2_KEY, 16667);
    }
}
