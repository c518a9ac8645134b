/*
 * Builds the outline for preset shape type 20 as a closed sixteen-vertex polygon. Four vertices
 * are the side midpoints. Four more, d1/d2 with e1/e2, come from angle calls on half the size
 * alone, so "adj" does not move them. The remaining eight inner points come from x1 and y1, which
 * scale half the size by the clamped "adj" and then by two fixed ratios on each axis.
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents preset shape 20.
 *
 */
public class PresetShape20 extends PresetShapeBase {
    private static final String ADJ_KEY = "adj";

    public PresetShape20(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 20;
    }

    @Override
    public GeometryPath buildPath() {
        // Get adjustments values.
        final double adj = clamp(0d,
                getAdjustValues().getValue(ADJ_KEY),
                50000d);

        // Guides definition.
        final double a1 = scaleAngle(getContext().getSize().getWidth() / 2d, 2700000d);
        // a1 and b1 depend only on the size, so d1, d2, e1 and e2 stay the same for any adj; only
        // the c and f guides move with it.
        final double d1 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, a1);
        final double d2 = addSubtract(getContext().getSize().getWidth() / 2d, a1, 0d);
        final double b1 = scaleAngleSin(getContext().getSize().getHeight() / 2d, 2700000d);
        final double e1 = addSubtract(getContext().getSize().getHeight() / 2d, 0d, b1);
        final double e2 = addSubtract(getContext().getSize().getHeight() / 2d, b1, 0d);
        final double x1 = multiplyDivide(getContext().getSize().getWidth() / 2d, adj, 50000d);
        final double y1 = multiplyDivide(getContext().getSize().getHeight() / 2d, adj, 50000d);
        // Each axis uses the ratio pair 92388 and 38268; c1..c4 and f1..f4 apply them on both
        // sides of the centre, giving four x and four y values for the eight inner points.
        final double a4 = multiplyDivide(x1, 92388d, 100000d);
        final double a8 = multiplyDivide(x1, 38268d, 100000d);
        final double b5 = multiplyDivide(y1, 92388d, 100000d);
        final double b9 = multiplyDivide(y1, 38268d, 100000d);
        final double c1 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, a4);
        final double c2 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, a8);
        final double c3 = addSubtract(getContext().getSize().getWidth() / 2d, a8, 0d);
        final double c4 = addSubtract(getContext().getSize().getWidth() / 2d, a4, 0d);
        final double f1 = addSubtract(getContext().getSize().getHeight() / 2d, 0d, b5);
        final double f2 = addSubtract(getContext().getSize().getHeight() / 2d, 0d, b9);
        final double f3 = addSubtract(getContext().getSize().getHeight() / 2d, b9, 0d);
        final double f4 = addSubtract(getContext().getSize().getHeight() / 2d, b5, 0d);
        addSubtract(getContext().getSize().getHeight() / 2d, 0d, y1);

        // Build path.
        GeometryPath path = new GeometryPath(getContext());
        // As in the other preset shapes, the full-size arc is recorded before the polygon's
        // moveTo.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        // Path.
        path.moveTo(0d, getContext().getSize().getHeight() / 2d);
        // For 200 by 100, the walk starts at (0, 50), rises through guide points to (100, 0), then
        // reaches (200, 50) and (100, 100), and closes from (c1, f3) back to the start.
        path.lineTo(c1, f2);
        path.lineTo(d1, e1);
        path.lineTo(c2, f1);
        path.lineTo(getContext().getSize().getWidth() / 2d, 0d);
        path.lineTo(c3, f1);
        path.lineTo(d2, e1);
        path.lineTo(c4, f2);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2d);
        path.lineTo(c4, f3);
        path.lineTo(d2, e2);
        path.lineTo(c3, f4);
        path.lineTo(getContext().getSize().getWidth() / 2d, getContext().getSize().getHeight());
        path.lineTo(c2, f4);
        path.lineTo(d1, e2);
        path.lineTo(c1, f3);
        // After closing, the text box is bounded by the outermost inner guides, from (c1, f1) to
        // (c4, f4).
        path.close();

        // Text bounds.
        path.setBounds(new BoundingBox(c1, f1, c4, f4));

        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
        // 37500 is the default for the one key buildPath reads and lies within the 0..50000 bounds
        // passed to clamp.
        adjustValues.addAdjustValue(ADJ_KEY, 37500d);
    }
}
