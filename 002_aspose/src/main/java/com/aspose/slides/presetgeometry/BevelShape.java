/*
 * Builds the outline path for one preset shape from the current size and a single adjustment
 * value, which setDefaultAdjustments seeds at 50000. buildPath derives a chain of guide values
 * from the shorter side, each feeding the next. It then emits an arc call, a move, two quadratic
 * segments and a close, and sets the path's bounding box from four of those guides.
 */
package com.aspose.slides.presetgeometry;

public class BevelShape extends com.aspose.slides.presetgeometry.PresetShapeBase {
    private static final String ADJ = "adj";

    public BevelShape(com.aspose.slides.presetgeometry.ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 78;
    }

    @Override
    public GeometryPath buildPath() {
        // The upper limit 87500 keeps g1 at most 87.5% of the shorter side, so g2 = shorter side −
        // g1 stays positive and the divisions by g2 in g3 and g4 stay finite. For a 200×100 size
        // with the default 50000: shorter side 100, g1 = 50, g0 = 100, g2 = 50, g3 = 50, g4 = 350.
        double adj = clamp(0, getAdjustValues().getValue(ADJ), 87500);
        double g1 = multiplyDivide(com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100000);
        double g0 = multiplyDivide(g1 , getContext().getSize().getWidth(), com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double g2 = addSubtract(com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 0, g1);
        double g3 = multiplyDivide(g1 , g1 , g2);
        double g4 = addSubtract(multiplyDivide(multiplyDivide(com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), g2 ), 2, 1), 0, g3);
        double g5 = multiplyDivide(addSubtract(g4, 0, g1 ), getContext().getSize().getWidth(), com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double g6 = multiplyDivide(addSubtract(multiplyDivide(g4, 1, 2), 0, g1 ), getContext().getSize().getHeight() / 2.0, com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        addSubtract(getContext().getSize().getHeight() / 2.0, 0, g6);
        addSubtract(getContext().getSize().getHeight() / 2.0, g6, 0);
        double g9 = multiplyDivide(g1 , 9598, 32768);
        double g10 = multiplyDivide(g9, getContext().getSize().getWidth(), com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double g11 = addSubtract(com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 0, g9);
        // g9 is g1 times a fixed fraction below one, so g11 lies between 0 and the shorter side
        // and side² − g11² under the square root never goes negative; the root is then scaled from
        // the shorter side to half the height.
        double g12 = multiplyDivide(com.aspose.slides.ms.lang.MathOps.sqrt(addSubtract(multiplyDivide(com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 1 ), 0, multiplyDivide(g11, g11, 1 ))), getContext().getSize().getHeight() / 2.0, com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        // g13 and g14 sit g12 above and below the vertical middle and become the top and bottom of
        // the bounds.
        double g13 = addSubtract(getContext().getSize().getHeight() / 2.0, 0, g12);
        double g14 = addSubtract(getContext().getSize().getHeight() / 2.0, g12, 0);
        // Continuing the 200×100 example: g5 = 600, g15 = 250 and g16 = −(100 + 250 − 200) = −150.
        double g15 = multiplyDivide(addSubtract(g5, 0, g0 ), 1, 2);
        double g16 = multiplyDivide(addSubtract(g0 , g15, getContext().getSize().getWidth()), -1, 1);
        double ag17 = toAngle(g16, multiplyDivide(getContext().getSize().getHeight() / 2.0, -1, 1));
        double ag18 = addSubtract(addSubtract(toAngle(g16, getContext().getSize().getHeight() / 2.0), 0, 21600000), 0, ag17);
        GeometryPath p = new GeometryPath(getContext());
        p.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        p.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        p.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth(), 5400000, 10800000);
        p.quadTo(g6, g15, ag17, ag18);
        p.close();
        // g10 scales g9 by width over the shorter side, the same scaling g0 applies to g1.
        p.setBounds(new com.aspose.slides.presetgeometry.BoundingBox(g10, g13, g0 , g14));
        return p;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues b1) {
        b1.addAdjustValue(ADJ, 50000);
    }
}
