/*
 * Builds a fixed-proportion path that takes no adjustment values: every guide is a multiple of the
 * shorter side measured from the centre. buildPath emits four groups, each opened by an addArc
 * call with different arguments. The groups combine a full-size rectangle, a triangle and a narrow
 * inner rectangle. The bounds cover the whole size.
 */
package com.aspose.slides.presetgeometry;

public class CubeShape extends com.aspose.slides.presetgeometry.PresetShapeBase {

    public CubeShape(com.aspose.slides.presetgeometry.ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 167;
    }

    @Override
    public GeometryPath buildPath() {
        // For a 160×160 size: y = 60, g0 = g2 = 20, g1 = g3 = 140, g4 = 120, g5 = 90, g6 = 105, g7
        // = 110, g8 = 125.
        double y = multiplyDivide(com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 8);
        double g0 = addSubtract(getContext().getSize().getHeight() / 2.0, 0, y);
        double g1 = addSubtract(getContext().getSize().getHeight() / 2.0, y, 0);
        double g2 = addSubtract(getContext().getSize().getWidth() / 2.0, 0, y);
        double g3 = addSubtract(getContext().getSize().getWidth() / 2.0, y, 0);
        double g4 = multiplyDivide(com.aspose.slides.ms.lang.MathOps.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 4);
        double g5 = multiplyDivide(g4, 3, 4);
        double g6 = multiplyDivide(g4, 7, 8);
        double g7 = addSubtract(g2, g5, 0);
        double g8 = addSubtract(g2, g6, 0);

        GeometryPath p = new GeometryPath(getContext());
        p.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        p.moveTo(0, 0);
        p.lineTo(getContext().getSize().getWidth(), 0);
        p.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        p.lineTo(0, getContext().getSize().getHeight());
        p.close();
        // The triangle has its left side on x = g2 between rows g0 and g1 and its tip at (g7,
        // h/2). The rectangle after it spans g8 to g3 across the same rows.
        p.moveTo(g7, getContext().getSize().getHeight() / 2.0);
        p.lineTo(g2, g0);
        p.lineTo(g2, g1);
        p.close();
        p.moveTo(g8, g0);
        p.lineTo(g3, g0);
        p.lineTo(g3, g1);
        p.lineTo(g8, g1);
        p.close();
        p.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
        p.moveTo(g7, getContext().getSize().getHeight() / 2.0);
        p.lineTo(g2, g0);
        p.lineTo(g2, g1);
        p.close();
        p.moveTo(g8, g0);
        p.lineTo(g3, g0);
        p.lineTo(g3, g1);
        p.lineTo(g8, g1);
        p.close();
        p.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // This group lists the triangle's two left corners in the opposite order, g1 before g0, so
        // it is wound the other way from the earlier groups.
        p.moveTo(g7, getContext().getSize().getHeight() / 2.0);
        p.lineTo(g2, g1);
        p.lineTo(g2, g0);
        p.close();
        p.moveTo(g8, g0);
        p.lineTo(g3, g0);
        p.lineTo(g3, g1);
        p.lineTo(g8, g1);
        p.close();
        // The last group repeats only the outer rectangle.
        p.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        p.moveTo(0, 0);
        p.lineTo(getContext().getSize().getWidth(), 0);
        p.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        p.lineTo(0, getContext().getSize().getHeight());
        p.close();
        p.setBounds(new com.aspose.slides.presetgeometry.BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));

        return p;
    }

    /**
     * Empty because buildPath reads no adjustment values for this shape.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues b1) {
    }
}
