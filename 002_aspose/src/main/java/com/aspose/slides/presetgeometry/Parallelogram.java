package com.aspose.slides.presetgeometry;

/**
 * Has no adjust values, so the outline depends only on the shape size.
 */
public class Parallelogram extends PresetShapeBase {

    public Parallelogram(ShapeContext context) {
        super(context);
    }

    @Override
    public int getPresetType() {
        return 6;
    }

    @Override
    public GeometryPath createGeometry() {
        double x3 = multiplyDivide(getContext().getShape().getWidth(), 3, 4);
        double y3 = multiplyDivide(getContext().getShape().getHeight(), 3, 4);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getShape().getWidth(), getContext().getShape().getHeight(), 0, false, true);
        // A closed diamond through the midpoints of the four edges.
        path.moveTo(0.0D, getContext().getShape().getHeight() / 2.0D);
        path.lineTo(getContext().getShape().getWidth() / 2.0D, 0.0D);
        path.lineTo(getContext().getShape().getWidth(), getContext().getShape().getHeight() / 2.0D);
        path.lineTo(getContext().getShape().getWidth() / 2.0D, getContext().getShape().getHeight());
        path.close();
        // The bounds are the central box starting at a quarter of each side. For example, width
        // 200 starts at x = 50.
        path.setBounds(new BoundingBox(getContext().getShape().getWidth() / 4.0D, getContext().getShape().getHeight() / 4.0D, x3, y3));
        return path;
    }

    @Override
    protected void initAdjustValues(PresetGeometry.AdjustmentValues values) {
    }
}
