/*
 * Draws an open path of three joined cubic curves from the top-left corner to the bottom-right
 * corner, shaped by two adjust values. adj1 is a share of the width that sets the x of the turns,
 * and adj2 is a share of the height that sets their y. The curve passes through (P2x, P4y) and
 * (P9x, P3y), and each control point is a midpoint of earlier values. Bounds are the full shape
 * rectangle. The adjust values are not clamped.
 */
package com.aspose.slides.presetgeometry;

public class DoubleRibbonGeometry extends PresetShapeBase {

    public DoubleRibbonGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 103;
    }

    @Override
    public GeometryPath buildPath() {
        // With a width and height of 1000 and both defaults: P2x = 500, P5x = 250, P9x = 750, P6x
        // = 625 and P8x = 875. For the y values, P3y = 500, P4y = 250, P10y = 125, P8y = 375 and
        // P13y = 750.
        double P2x = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ1), 100000.0);
        double P5x = addDivide(0.0, P2x, 2.0);
        double P9x = addDivide(getContext().getSize().getWidth(), P2x, 2.0);
        double P6x = addDivide(P2x, P9x, 2.0);
        double P8x = addDivide(P9x, getContext().getSize().getWidth(), 2.0);
        double P3y = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ2), 100000.0);
        double P4y = addDivide(0.0, P3y, 2.0);
        double P10y = addDivide(0.0, P4y, 2.0);
        double P8y = addDivide(P4y, P3y, 2.0);
        double P13y = addDivide(getContext().getSize().getHeight(), P3y, 2.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.cubicTo(
                new PathPoint2(P5x, 0.0),
                new PathPoint2(P2x, P10y),
                new PathPoint2(P2x, P4y));
        // The previous curve ends at (P2x, P4y) with its last control straight above it, and this
        // curve starts with a control straight below it, so the join has a vertical tangent.
        path.cubicTo(
                new PathPoint2(P2x, P8y),
                new PathPoint2(P6x, P3y),
                new PathPoint2(P9x, P3y));
        // The controls at P6x and P8x share the y P3y, so the second join is horizontal.
        path.cubicTo(
                new PathPoint2(P8x, P3y),
                new PathPoint2(getContext().getSize().getWidth(), P13y),
                new PathPoint2(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        path.setBounds(new BoundingBox(0.0, 0.0,
                getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
        adjustValues.addAdjustValue(ADJ1, 50000.0);
        adjustValues.addAdjustValue(ADJ2, 50000.0);
    }

    private static final String ADJ1 = "adj1";
    private static final String ADJ2 = "adj2";
}
