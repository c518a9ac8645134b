/*
 * Builds an outline with two arrowheads, one pointing left near the bottom-left and one pointing
 * up near the top-right, joined by a bent bar and shaped by three adjust values. Like
 * TripleAdjustShapeA it clamps adj2 first and derives the other limits from it. Here, though, adj3
 * may use all of what 100000 leaves after adj1's limit. The tips sit on the shape's left and top
 * edges instead of being centred.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TripleAdjustShapeB extends PresetShapeBase {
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
     * Initializes a new instance of the TripleAdjustShapeB class.
     *
     * @param context Shape context.
     */
    public TripleAdjustShapeB(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 53;
    }

    @Override
    public GeometryPath buildPath() {
        double adj2Max = 50000.0;
        double adj2Val = clamp(0.0, getAdjustValues().getValue(ADJ2_NAME), adj2Max);
        double adj1Max = multiplyDivide(adj2Val, 2.0, 1.0);
        double adj1Val = clamp(0.0, getAdjustValues().getValue(ADJ1_NAME), adj1Max);
        // There is no halving here: at the default adj2 of 25000, adj1's limit is 50000, and so is
        // adj3's.
        double adj3Max = addSubtract(100000.0, 0.0, adj1Max);
        double adj3Val = clamp(0.0, getAdjustValues().getValue(ADJ3_NAME), adj3Max);
        double a = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj3Val, 100000.0);
        // For a 200 by 100 shape at defaults, a = 25 (head depth), a2 = 50 (full head width), a3 =
        // 25 and a5 = 12.5 (half the bar thickness); _b4 = 175 and _r4 = 75 mark where the up and
        // left tips sit.
        double a2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2Val, 50000.0);
        double _b3 = addSubtract(getContext().getSize().getWidth(), 0.0, a2);
        double _r3 = addSubtract(getContext().getSize().getHeight(), 0.0, a2);
        double a3 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2Val, 100000.0);
        double _b4 = addSubtract(getContext().getSize().getWidth(), 0.0, a3);
        double _r4 = addSubtract(getContext().getSize().getHeight(), 0.0, a3);
        double a5 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1Val, 200000.0);
        double _b2 = addSubtract(_b4, 0.0, a5);
        double _b6 = addSubtract(_b4, a5, 0.0);
        double _r2 = addSubtract(_r4, 0.0, a5);
        double _r5 = addSubtract(_r4, a5, 0.0);
        // x4 = a5 * a / a3, which is 12.5 in the example, sets the left edge of the bounds.
        double x4 = multiplyDivide(a5, a, a3);
        addDivide(a, _b6, 2.0);
        addDivide(a, _r5, 2.0);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // From the left tip (0, 75) the path runs along the top of the bar to x 162.5, up the
        // vertical arm to the up tip (175, 0), down the arm's right side to y 87.5, and back along
        // the bottom of the bar.
        path.moveTo(0.0, _r4);
        path.lineTo(a, _r3);
        path.lineTo(a, _r2);
        path.lineTo(_b2, _r2);
        path.lineTo(_b2, a);
        path.lineTo(_b3, a);
        path.lineTo(_b4, 0.0);
        path.lineTo(getContext().getSize().getWidth(), a);
        path.lineTo(_b6, a);
        path.lineTo(_b6, _r5);
        path.lineTo(a, _r5);
        path.lineTo(a, getContext().getSize().getHeight());
        path.close();

        // The bounds span (12.5, 62.5) to (175, 87.5) in the example, covering the horizontal bar
        // up to the centre line of the vertical arm.
        path.setBounds(new BoundingBox(x4, _r2, _b4, _r5));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
        writer.addAdjustValue(ADJ1_NAME, 25000.0);
        writer.addAdjustValue(ADJ2_NAME, 25000.0);
        writer.addAdjustValue(ADJ3_NAME, 25000.0);
    }
}
