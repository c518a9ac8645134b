/*
 * Builds a closed quadrilateral from one adjust value. buildPath derives x1 and y1 from the width,
 * height and "adj", then opens a segment sized to the shape with addArc. It draws from (0, y1) to
 * (x1, 0), then to the top-right corner, then to the bottom-left corner, and closes. The bounds
 * box runs from the origin to (x4, y4).
 */
package com.aspose.slides.presetgeometry;

public class Chord extends PresetShapeBase {
    private static final String ADJ_KEY = "adj";

    public Chord(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 87;
    }

    @Override
    public GeometryPath buildPath() {
        double a2 = clamp(0, getAdjustValues().getValue(ADJ_KEY), 100000);
        double x1 = multiplyDivide(getContext().getSize().getWidth(), a2, 100000);
        multiplyDivide(x1, 1, 2);
        double x4 = addDivide(x1, getContext().getSize().getWidth(), 2);
        double y1 = multiplyDivide(getContext().getSize().getHeight(), a2, 100000);
        multiplyDivide(y1, 1, 2);
        double y4 = addDivide(y1, getContext().getSize().getHeight(), 2);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(0.0D, y1);
        path.lineTo(x1, 0.0D);
        path.lineTo(getContext().getSize().getWidth(), 0.0D);
        path.lineTo(0.0D, getContext().getSize().getHeight());
        path.close();
        path.setBounds(new BoundingBox(0.0D, 0.0D, x4, y4));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(ADJ_KEY, 50000);
    }
}
