/*
 * Builds a four-sided outline from the size and two adjustment values, both defaulting to 25000.
 * buildPath caps both adjustments by a width-dependent limit, turns them into horizontal insets
 * along the top edge, and derives the bounding box from the same adjustments.
 */
package com.aspose.slides.presetgeometry;

public class ChevronShape extends com.aspose.slides.presetgeometry.PresetShapeBase {
    private static final String ADJ1 = "adj1";
    private static final String ADJ2 = "adj2";

    public ChevronShape(com.aspose.slides.presetgeometry.ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 9;
    }

    @Override
    public GeometryPath buildPath() {
        // y caps both adjustments: at adj1 = y, dx1 = shorter side × 50000 × width / shorter side
        // / 100000 = width / 2. So dx1 never passes the middle and r = width − dx2 never falls
        // below it, which keeps the two top points from crossing.
        double y = multiplyDivide(50000, getContext().getSize().getWidth(), com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj1 = clamp(0, getAdjustValues().getValue(ADJ1), y);
        double adj2 = clamp(0, getAdjustValues().getValue(ADJ2), y);
        multiplyDivide(com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 200000);
        double dx1 = multiplyDivide(com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000);
        double dx2 = multiplyDivide(com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000);
        double r = addSubtract(getContext().getSize().getWidth(), 0, dx2);
        addDivide(getContext().getSize().getWidth(), r, 2);
        double l2 = multiplyDivide(getContext().getSize().getWidth() / 3.0, adj1, y);
        double l3 = multiplyDivide(getContext().getSize().getHeight() / 3.0, com.aspose.slides.ms.lang.MathOps.max(adj1, adj2), y);
        double r2 = multiplyDivide(getContext().getSize().getWidth() / 3.0, adj2, y);
        double tx2 = addSubtract(getContext().getSize().getWidth(), 0, r2);

        GeometryPath p = new GeometryPath(getContext());
        p.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The outline runs from the bottom-left corner up to (dx1, 0), across to (r, 0) and down
        // to the bottom-right corner.
        p.moveTo(0, getContext().getSize().getHeight());
        p.lineTo(dx1, 0);
        p.lineTo(r, 0);
        p.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        p.close();
        // For 200×100 with defaults: y = 100000, l2 = 16.67, l3 = 8.33 and tx2 = 183.33. The
        // vertical inset follows the larger of the two adjustments.
        p.setBounds(new com.aspose.slides.presetgeometry.BoundingBox(l2, l3, tx2, getContext().getSize().getHeight()));
        return p;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues b1) {
        b1.addAdjustValue(ADJ1, 25000);
        b1.addAdjustValue(ADJ2, 25000);
    }
}
