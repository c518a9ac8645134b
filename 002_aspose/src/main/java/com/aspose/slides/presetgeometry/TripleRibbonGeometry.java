/*
 * Draws an open path of four joined cubic curves from the top-left corner to the bottom-right
 * corner, shaped by three adjust values. adj1 and adj3 set two x positions as shares of the width,
 * and adj2 sets a y as a share of the height. The curve passes through (P2x, P6y), (P13x, P4y) and
 * (P3x, P14y). The control points are midpoints of these values, so each join has a vertical or a
 * horizontal tangent. Bounds are the full shape rectangle.
 */
package com.aspose.slides.presetgeometry;

public class TripleRibbonGeometry extends PresetShapeBase {

    public TripleRibbonGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 104;
    }

    @Override
    public GeometryPath buildPath() {
        // With a width and height of 1000, adj1 = 25000, adj3 = 75000 and adj2 = 50000, the x
        // values are P2x = 250, P3x = 750, P13x = 500, P5x = 125, P9x = 375, P12x = 625 and P11x =
        // 875. The y values are P4y = 500, P6y = 250, P10y = 125, P8y = 375, P14y = 750, P15y =
        // 625 and P16y = 875.
        double P2x = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ1), 100000.0);
        double P3x = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ3), 100000.0);
        double P13x = addDivide(P2x, P3x, 2.0);
        double P5x = addDivide(0.0, P2x, 2.0);
        double P9x = addDivide(P2x, P13x, 2.0);
        double P12x = addDivide(P3x, P13x, 2.0);
        double P11x = addDivide(P3x, getContext().getSize().getWidth(), 2.0);
        double P4y = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ2), 100000.0);
        double P6y = addDivide(0.0, P4y, 2.0);
        double P10y = addDivide(0.0, P6y, 2.0);
        double P8y = addDivide(P6y, P4y, 2.0);
        double P14y = addDivide(getContext().getSize().getHeight(), P4y, 2.0);
        double P15y = addDivide(P14y, P4y, 2.0);
        double P16y = addDivide(P14y, getContext().getSize().getHeight(), 2.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.cubicTo(
                new PathPoint2(P5x, 0.0),
                new PathPoint2(P2x, P10y),
                new PathPoint2(P2x, P6y));
        path.cubicTo(
                new PathPoint2(P2x, P8y),
                new PathPoint2(P9x, P4y),
                new PathPoint2(P13x, P4y));
        // The controls at P9x and P12x share the y P4y, so the join at (P13x, P4y) is horizontal.
        path.cubicTo(
                new PathPoint2(P12x, P4y),
                new PathPoint2(P3x, P15y),
                new PathPoint2(P3x, P14y));
        path.cubicTo(
                new PathPoint2(P3x, P16y),
                new PathPoint2(P11x, getContext().getSize().getHeight()),
                new PathPoint2(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        path.setBounds(new BoundingBox(0.0, 0.0,
                getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
        // With all three defaults at 50000, P2x, P3x and P13x coincide, so the middle two curves
        // have no horizontal extent.
        adjustValues.addAdjustValue(ADJ1, 50000.0);
        adjustValues.addAdjustValue(ADJ2, 50000.0);
        adjustValues.addAdjustValue(ADJ3, 50000.0);
    }

    private static final String ADJ1 = "adj1";
    private static final String ADJ2 = "adj2";
    private static final String ADJ3 = "adj3";
}
