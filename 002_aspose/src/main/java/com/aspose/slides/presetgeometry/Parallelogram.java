/*
 * Builds a closed four-sided path whose corners sit at the midpoints of the shape's edges: left,
 * top, right and bottom. No adjust values are read, so setDefaultAdjustments adds none. The bounds
 * box runs from (width / 4, height / 4) to (x3, y3); for a 400 by 200 shape, its first corner is
 * (100, 50).
 */
package com.aspose.slides.presetgeometry;

public class Parallelogram extends PresetShapeBase {

    public Parallelogram(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 6;
    }

    @Override
    public GeometryPath buildPath() {
        double x3 = multiplyDivide(getContext().getSize().getWidth(), 3, 4);
        double y3 = multiplyDivide(getContext().getSize().getHeight(), 3, 4);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(0.0D, getContext().getSize().getHeight() / 2.0D);
        path.lineTo(getContext().getSize().getWidth() / 2.0D, 0.0D);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0D);
        path.lineTo(getContext().getSize().getWidth() / 2.0D, getContext().getSize().getHeight());
        path.close();
        path.setBounds(new BoundingBox(getContext().getSize().getWidth() / 4.0D, getContext().getSize().getHeight() / 4.0D, x3, y3));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
    }
}
