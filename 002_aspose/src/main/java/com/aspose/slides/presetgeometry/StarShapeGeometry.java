/*
 * Builds a fixed, jagged eleven-point polygon that takes no adjust values. Its vertices are
 * literal coordinates in a 21600 by 21600 space, the extent passed to addArc. The bounds are
 * instead worked out from the shape's actual width and height as fixed fractions of 21600.
 */
package com.aspose.slides.presetgeometry;

public class StarShapeGeometry extends PresetShapeBase {
    /**
     * Initializes a new instance of the StarShapeGeometry class.
     *
     * @param context Shape context.
     */
    public StarShapeGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 75;
    }

    @Override
    public GeometryPath buildPath() {
        multiplyDivide(getContext().getSize().getWidth(), 5022.0, 21600.0);
        multiplyDivide(getContext().getSize().getWidth(), 8472.0, 21600.0);
        // p2, p9, p5 and p12 are the values the bounds use; each scales a side by a constant over
        // 21600, so a 216-wide shape gives p2 = 87.57 and p5 = 139.17.
        double p2 = multiplyDivide(getContext().getSize().getWidth(), 8757.0, 21600.0);
        multiplyDivide(getContext().getSize().getWidth(), 10012.0, 21600.0);
        multiplyDivide(getContext().getSize().getWidth(), 12860.0, 21600.0);
        double p5 = multiplyDivide(getContext().getSize().getWidth(), 13917.0, 21600.0);
        multiplyDivide(getContext().getSize().getWidth(), 16577.0, 21600.0);
        multiplyDivide(getContext().getSize().getHeight(), 3890.0, 21600.0);
        multiplyDivide(getContext().getSize().getHeight(), 6080.0, 21600.0);
        double p9 = multiplyDivide(getContext().getSize().getHeight(), 7437.0, 21600.0);
        multiplyDivide(getContext().getSize().getHeight(), 9705.0, 21600.0);
        multiplyDivide(getContext().getSize().getHeight(), 12007.0, 21600.0);
        double p12 = multiplyDivide(getContext().getSize().getHeight(), 14277.0, 21600.0);
        multiplyDivide(getContext().getSize().getHeight(), 14915.0, 21600.0);

        GeometryPath path = new GeometryPath(getContext());
        // The extent here is the constant 21600 in both directions rather than the shape's size,
        // so the vertices below are in that unit space, not in the shape's own units.
        path.addArc(21600.0, 21600.0, 0, false, true);
        // Vertices run from the top edge at x 8472, zigzag down to the bottom-right corner (21600,
        // 21600), zigzag back to the left edge at y 3890, and then close.
        path.moveTo(8472.0, 0.0);
        path.lineTo(12860.0, 6080.0);
        path.lineTo(11050.0, 6797.0);
        path.lineTo(16577.0, 12007.0);
        path.lineTo(14767.0, 12877.0);
        path.lineTo(21600.0, 21600.0);
        path.lineTo(10012.0, 14915.0);
        path.lineTo(12222.0, 13987.0);
        path.lineTo(5022.0, 9705.0);
        path.lineTo(7602.0, 8382.0);
        path.lineTo(0.0, 3890.0);
        path.close();

        // The bounds run from (p2, p9) to (p5, p12) in the shape's own units; for a 216 by 216
        // shape that is about (87.57, 74.37) to (139.17, 142.77).
        path.setBounds(new BoundingBox(p2, p9, p5, p12));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
    }
}
