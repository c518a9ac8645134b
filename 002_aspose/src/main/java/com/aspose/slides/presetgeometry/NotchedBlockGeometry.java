/*
 * Builds the path for preset type 142 as one closed trapezoid in a 5 by 5 space. It is full width
 * along the top and narrows to x 1 through 4 at the bottom. The bounds cover the full height, from
 * width / 5 to multiplyDivide(width, 4, 5).
 */
package com.aspose.slides.presetgeometry;

public class NotchedBlockGeometry extends PresetShapeBase {
    public NotchedBlockGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 142;
    }
    @Override
    public GeometryPath buildPath() {
        double right = this.multiplyDivide(this.getContext().getSize().getWidth(), 4.0, 5.0);
        this.multiplyDivide(this.getContext().getSize().getWidth(), 9.0, 10.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(5.0, 5.0, 0, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(5.0, 0.0);
        path.lineTo(4.0, 5.0);
        path.lineTo(1.0, 5.0);
        path.close();
        path.setBounds(new BoundingBox(this.getContext().getSize().getWidth() / 5.0, 0.0, right, this.getContext().getSize().getHeight()));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
