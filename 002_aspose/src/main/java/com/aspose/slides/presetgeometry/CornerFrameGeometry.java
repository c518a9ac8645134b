/*
 * Builds the path for preset type 141 as one closed quadrilateral in a 5 by 5 space. It runs from
 * (0, 1) to the top-right corner and down around the bottom. The bounds span from a fifth of the
 * height to the bottom across the full width.
 */
package com.aspose.slides.presetgeometry;

public class CornerFrameGeometry extends PresetShapeBase {
    public CornerFrameGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 141;
    }
    @Override
    public GeometryPath buildPath() {
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(5.0, 5.0, 0, false, true);
        path.moveTo(0.0, 1.0);
        path.lineTo(5.0, 0.0);
        path.lineTo(5.0, 5.0);
        path.lineTo(0.0, 5.0);
        path.close();
        path.setBounds(new BoundingBox(0.0, this.getContext().getSize().getHeight() / 5.0, this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight()));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
