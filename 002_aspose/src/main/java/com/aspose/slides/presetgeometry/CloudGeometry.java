/*
 * Draws one open cubic curve from the top-left corner to the bottom-right corner and uses the
 * whole shape rectangle as its bounds; no adjust values take part.
 */
package com.aspose.slides.presetgeometry;

public class CloudGeometry extends PresetShapeBase {

    public CloudGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 101;
    }

    @Override
    public GeometryPath buildPath() {
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        // The control points at (w/2, 0) and (w, h/2) make the curve bow toward the top-right
        // corner.
        path.cubicTo(
                new PathPoint2(getContext().getSize().getWidth() / 2.0, 0.0),
                new PathPoint2(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0),
                new PathPoint2(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        path.setBounds(new BoundingBox(0.0, 0.0,
                getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    /**
     * Left empty because buildPath reads no adjust values.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
    }
}
