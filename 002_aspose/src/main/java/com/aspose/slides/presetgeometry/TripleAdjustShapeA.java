/*
 * Builds an outline with three arrowheads, pointing left, up and right, joined by a horizontal bar
 * and a vertical stem and shaped by three adjust values. buildPath clamps adj2 first because it
 * caps the other two. It then turns the clamped values into lengths scaled from the shorter side,
 * traces one closed polygon and sets bounds over the horizontal bar. setDefaultAdjustments
 * supplies 25000 for each value.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TripleAdjustShapeA extends PresetShapeBase {
    /**
     * Name of the "adj1" adjust point.
     */
    private static final String ADJ1_NAME = "adj1";

    /**
     * Name of the "adj2" adjust point.
     */
    private static final String ADJ2_NAME = "adj2";

    /**
     * Name of the "adj3" adjust point.
     */
    private static final String ADJ3_NAME = "adj3";

    /**
     * Initializes a new instance of the TripleAdjustShapeA class.
     *
     * @param context Shape context.
     */
    public TripleAdjustShapeA(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 54;
    }

    @Override
    public GeometryPath buildPath() {
        double adj2Max = 50000.0;
        // adj2 is held in 0..50000 first because both other limits derive from it: adj1 may reach
        // twice adj2, and adj3 may reach half of 100000 minus adj1's limit (not adj1's value).
        // With every default at 25000 the limits are 50000 and 25000, so nothing is clipped.
        double adj2Val = clamp(0.0, getAdjustValues().getValue(ADJ2_NAME), adj2Max);
        double adj1Max = multiplyDivide(adj2Val, 2.0, 1.0);
        double adj1Val = clamp(0.0, getAdjustValues().getValue(ADJ1_NAME), adj1Max);
        double adj3Max = multiplyDivide(addSubtract(100000.0, 0.0, adj1Max), 1.0, 2.0);
        double adj3Val = clamp(0.0, getAdjustValues().getValue(ADJ3_NAME), adj3Max);
        // Lengths come from the shorter side: for a 200 by 100 shape at default values, a
        // (arrowhead depth) is 25, a3 (arrowhead half-width) is 25, and a2 (half the thickness of
        // the bar and stem) is 12.5.
        double a = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj3Val, 100000.0);
        double a3 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2Val, 100000.0);
        double _b = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, a3);
        double _b3 = addSubtract(getContext().getSize().getWidth() / 2.0, a3, 0.0);
        double a2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1Val, 200000.0);
        double _b2 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, a2);
        double _b4 = addSubtract(getContext().getSize().getWidth() / 2.0, a2, 0.0);
        double _r = addSubtract(getContext().getSize().getWidth(), 0.0, a);
        // _r3 is twice a3, so in the example _b5 = 50 is the top of the side arrowheads, _r5 = 75
        // is their tip height, and _r2 = 62.5 and x5 = 87.5 are the top and bottom of the bar.
        double _r3 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2Val, 50000.0);
        double _b5 = addSubtract(getContext().getSize().getHeight(), 0.0, _r3);
        double _r5 = addSubtract(getContext().getSize().getHeight(), 0.0, a3);
        double _r2 = addSubtract(_r5, 0.0, a2);
        double x5 = addSubtract(_r5, a2, 0.0);
        // _b7 = a2 * a / a3, which is 12.5 in the example, is how far the bounds stay in from each
        // side.
        double _b7 = multiplyDivide(a2, a, a3);
        double _r6 = addSubtract(getContext().getSize().getWidth(), 0.0, _b7);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // Traced clockwise from the left tip (0, 75), through the top tip (100, 0) and the right
        // tip (200, 75), and back along the bottom of the bar, in the 200 by 100 example.
        path.moveTo(0.0, _r5);
        path.lineTo(a, _b5);
        path.lineTo(a, _r2);
        path.lineTo(_b2, _r2);
        path.lineTo(_b2, a);
        path.lineTo(_b, a);
        path.lineTo(getContext().getSize().getWidth() / 2.0, 0.0);
        path.lineTo(_b3, a);
        path.lineTo(_b4, a);
        path.lineTo(_b4, _r2);
        path.lineTo(_r, _r2);
        path.lineTo(_r, _b5);
        path.lineTo(getContext().getSize().getWidth(), _r5);
        path.lineTo(_r, getContext().getSize().getHeight());
        path.lineTo(_r, x5);
        path.lineTo(a, x5);
        path.lineTo(a, getContext().getSize().getHeight());
        path.close();

        // The bounds cover the horizontal bar only, from (12.5, 62.5) to (187.5, 87.5) in the
        // example.
        path.setBounds(new BoundingBox(_b7, _r2, _r6, x5));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
        writer.addAdjustValue(ADJ1_NAME, 25000.0);
        writer.addAdjustValue(ADJ2_NAME, 25000.0);
        writer.addAdjustValue(ADJ3_NAME, 25000.0);
    }
}
