/*
 * Draws an open S-shaped path of two cubics from the top-left corner to the bottom-right corner.
 * The path passes through (P2x, h/2), where P2x is adj1 as a share of the width. Bounds are the
 * full shape rectangle, and adj1 is not clamped.
 */
package com.aspose.slides.presetgeometry;

public class RibbonGeometry extends PresetShapeBase {

    public RibbonGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 102;
    }

    @Override
    public GeometryPath buildPath() {
        // With a width of 1000, a height of 400 and the default 50000: P2x = 500, P5x = 250, P9x =
        // 750 and P10y = 300.
        double P2x = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ1), 100000.0);
        double P5x = addDivide(0.0, P2x, 2.0);
        double P9x = addDivide(getContext().getSize().getWidth(), P2x, 2.0);
        double P10y = multiplyDivide(getContext().getSize().getHeight(), 3.0, 4.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.cubicTo(
                new PathPoint2(P5x, 0.0),
                new PathPoint2(P2x, getContext().getSize().getHeight() / 4.0),
                new PathPoint2(P2x, getContext().getSize().getHeight() / 2.0));
        // The previous curve's last control and this curve's first control both lie at x = P2x, so
        // the two curves meet with a vertical tangent.
        path.cubicTo(
                new PathPoint2(P2x, P10y),
                new PathPoint2(P9x, getContext().getSize().getHeight()),
                new PathPoint2(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        path.setBounds(new BoundingBox(0.0, 0.0,
                getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
        adjustValues.addAdjustValue(ADJ1, 50000.0);
    }

    private static final String ADJ1 = "adj1";
}
