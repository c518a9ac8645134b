/*
 * Builds the outline for a preset shape with four adjust values. It draws a closed rectangle over
 * the shape's width and height, then an open single segment whose two end points come from the
 * adjust values. The path's bounds are set to the shape box.
 */
package com.aspose.slides.presetgeometry;

public class FourAdjustShapeGeometry extends PresetShapeBase {

    private static final String ADJ1_NAME = "adj1";
    private static final String ADJ2_NAME = "adj2";
    private static final String ADJ3_NAME = "adj3";
    private static final String ADJ4_NAME = "adj4";

    public FourAdjustShapeGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 0x69;
    }

    @Override
    public GeometryPath buildPath() {

        // adj1 and adj3 are paired with height and adj2 and adj4 with width, each with 100000 as
        // the third argument. They give the segment's end points (a2, a1) and (a4, a3).
        double a1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ1_NAME), 100000);
        double a2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ2_NAME), 100000);
        double a3 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ3_NAME), 100000);
        double a4 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ4_NAME), 100000);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.close();
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0x05, false, true);
        path.moveTo(a2, a1);
        path.lineTo(a4, a3);
        // Bounds stay at the shape box whatever the segment's end points are.
        path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        // No clamp is applied in buildPath, so these defaults reach the segment as they are:
        // negative adj2 and adj4, and adj3 above 100000.
        values.addAdjustValue(ADJ1_NAME, 18750);
        values.addAdjustValue(ADJ2_NAME, -8333);
        values.addAdjustValue(ADJ3_NAME, 112500);
        values.addAdjustValue(ADJ4_NAME, -38333);
    }
}
