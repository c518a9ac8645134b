/*
 * Builds the path for preset type 132 as a single closed unit square in a 1 by 1 space. Its bounds
 * equal the full width and height, measured from the origin.
 */
package com.aspose.slides.presetgeometry;

public class SimpleBoxGeometry extends PresetShapeBase {
    public SimpleBoxGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        // This is a constant type id, and each preset class here returns a different one.
        return 132;
    }
    @Override
    public GeometryPath buildPath() {
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(1.0, 1.0, 0, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(1.0, 0.0);
        path.lineTo(1.0, 1.0);
        path.lineTo(0.0, 1.0);
        path.close();
        path.setBounds(new BoundingBox(0.0, 0.0, this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight()));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
