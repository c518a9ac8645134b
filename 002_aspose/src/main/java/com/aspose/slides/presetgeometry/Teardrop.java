/*
 * Builds the outline of preset type 36 as one closed path from one adjust value and the shape
 * size. The half-width and half-height are scaled by the square root of 2 and by adj out of
 * 100000. The results give the tip point (rl, rt) and two control points near the top-right
 * corner. The path starts at the middle of the left edge, curves over the top to the tip, comes
 * down to the middle of the right edge, and curves around the bottom back to the start. The text
 * bounds depend only on the size.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

/**
 * Teardrop preset shape with one adjust value.
 */
public class Teardrop extends PresetShapeBase {
    private static final String ADJ_KEY = "adj";

    /**
     * Constructs a Teardrop shape.
     *
     * @param context shape context.
     */
    public Teardrop(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 36;
    }

    @Override
    public GeometryPath buildPath() {
        // adj is held to 0..200000; the default 100000 scales by exactly 1, so sx equals cx.
        double adj = clamp(0, getAdjustValues().getValue(ADJ_KEY), 200000);
        double f = MathHelper.sqrt(2.0);
        // For width 200, cx = 100 * √2 ≈ 141.4; cy is the same for the height.
        double cx = multiplyDivide(getContext().getSize().getWidth() / 2.0, f, 1);
        double cy = multiplyDivide(getContext().getSize().getHeight() / 2.0, f, 1);
        double sx = multiplyDivide(cx, adj, 100000);
        double sy = multiplyDivide(cy, adj, 100000);

        double sxs = scaleAngle(sx, 2700000);
        double sys = scaleAngleSin(sy, 2700000);

        // The tip lies right of the centre by sxs and above it by sys; rr and rb come from
        // addDivide with the half-size and the tip coordinate and serve as the arc control points.
        double rl = addSubtract(getContext().getSize().getWidth() / 2.0, sxs, 0);
        double rt = addSubtract(getContext().getSize().getHeight() / 2.0, 0, sys);
        double rr = addDivide(getContext().getSize().getWidth() / 2.0, rl, 2);
        double rb = addDivide(getContext().getSize().getHeight() / 2.0, rt, 2);

        // The text box uses the half-sizes alone, so il..ir and it..ib are symmetric about the
        // centre and unaffected by adj.
        double sxsi = scaleAngle(getContext().getSize().getWidth() / 2.0, 2700000);
        double syci = scaleAngleSin(getContext().getSize().getHeight() / 2.0, 2700000);

        double il = addSubtract(getContext().getSize().getWidth() / 2.0, 0, sxsi);
        double ir = addSubtract(getContext().getSize().getWidth() / 2.0, sxsi, 0);
        double it = addSubtract(getContext().getSize().getHeight() / 2.0, 0, syci);
        double ib = addSubtract(getContext().getSize().getHeight() / 2.0, syci, 0);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // From the middle of the left edge, the first curve rises to the top; the two arcTo calls
        // pass through (rr, 0) to the tip, then through (width, rb) to the middle of the right
        // edge.
        path.moveTo(0, getContext().getSize().getHeight() / 2.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 10800000, 5400000);

        path.arcTo(new PathPoint2(rr, 0), new PathPoint2(rl, rt));
        path.arcTo(new PathPoint2(getContext().getSize().getWidth(), rb), new PathPoint2(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0));
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 0, 5400000);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 5400000, 5400000);
        path.close();
        path.setBounds(new BoundingBox(il, it, ir, ib));
        return path;
    }

    /**
     * Sets default adjustment values.
     *
     * @param writer adjust value writer.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
        // 100000 is the middle of the 0..200000 range and gives a scale of 1.
        writer.addAdjustValue(ADJ_KEY, 100000);
    }
}
