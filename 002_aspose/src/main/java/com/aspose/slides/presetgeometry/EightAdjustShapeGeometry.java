/*
 * Builds the outline for a preset shape with eight adjust values. It draws a closed rectangle over
 * the shape's full width and height, then a separate open polyline through four points taken from
 * the adjust values. setDefaultAdjustments seeds the values, buildPath reads them back by name,
 * and the returned path's bounds are set to the shape box.
 */
package com.aspose.slides.presetgeometry;

public class EightAdjustShapeGeometry extends PresetShapeBase {

    private static final String ADJ1_NAME = "adj1";
    private static final String ADJ2_NAME = "adj2";
    private static final String ADJ3_NAME = "adj3";
    private static final String ADJ4_NAME = "adj4";
    private static final String ADJ5_NAME = "adj5";
    private static final String ADJ6_NAME = "adj6";
    private static final String ADJ7_NAME = "adj7";
    private static final String ADJ8_NAME = "adj8";

    public EightAdjustShapeGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 0x6B;
    }

    @Override
    public GeometryPath buildPath() {
        // Odd-numbered values are paired with height and even-numbered values with width, each
        // passed with 100000 as the third argument. They are used below as the (x, y) pairs (a2,
        // a1), (a4, a3), (a6, a5) and (a8, a7).
        double a1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ1_NAME), 100000);
        double a2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ2_NAME), 100000);
        double a3 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ3_NAME), 100000);
        double a4 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ4_NAME), 100000);
        double a5 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ5_NAME), 100000);
        double a6 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ6_NAME), 100000);
        double a7 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(ADJ7_NAME), 100000);
        double a8 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(ADJ8_NAME), 100000);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        // Only the rectangle is closed; the polyline started after the second addArc call is left
        // open, so its last point is not joined back to (a2, a1).
        path.close();
        // This addArc call passes 0x05 and a final true where the first one passes 0 and false,
        // and it separates the rectangle from the polyline.
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0x05, false, true);
        path.moveTo(a2, a1);
        path.lineTo(a4, a3);
        path.lineTo(a6, a5);
        path.lineTo(a8, a7);
        // Bounds cover the shape box, not the polyline's own extent, and nothing in buildPath
        // clamps the adjust values feeding the polyline.
        path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        // The width-paired defaults are negative, while adj5 is 100000 and adj7 is 112963.
        // buildPath uses these values unchanged because it applies no range check.
        values.addAdjustValue(ADJ1_NAME, 18750);
        values.addAdjustValue(ADJ2_NAME, -8333);
        values.addAdjustValue(ADJ3_NAME, 18750);
        values.addAdjustValue(ADJ4_NAME, -16667);
        values.addAdjustValue(ADJ5_NAME, 100000);
        values.addAdjustValue(ADJ6_NAME, -16667);
        values.addAdjustValue(ADJ7_NAME, 112963);
        values.addAdjustValue(ADJ8_NAME, -8333);
    }
}
