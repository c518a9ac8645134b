package com.aspose.slides.presetgeometry;

/**
 * Single cubic curve with no adjust values, so defineAdjustments adds nothing.
 */
public class CloudGeometry extends PresetShapeBase {

    public CloudGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getPresetId() {
        return 101;
    }

    @Override
    public GeometryPath buildPath() {
        GeometryPath path = new GeometryPath(getAdjustments());
        path.addArc(getAdjustments().getSize().getWidth(), getAdjustments().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        // The curve runs from top-left to bottom-right. On 200x100 the control points are 100,0
        // and 200,50.
        path.cubicTo(
                new PathPoint2(getAdjustments().getSize().getWidth() / 2.0, 0.0),
                new PathPoint2(getAdjustments().getSize().getWidth(), getAdjustments().getSize().getHeight() / 2.0),
                new PathPoint2(getAdjustments().getSize().getWidth(), getAdjustments().getSize().getHeight()));
        path.setBounds(new BoundingBox(0.0, 0.0,
                getAdjustments().getSize().getWidth(), getAdjustments().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustments(AdjustmentSet.AdjustmentValues adjustValues) {
    }
}
