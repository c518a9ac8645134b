/*
 * Builds the path for preset type 160 as one closed pentagon in a 10 by 10 space. It is a
 * rectangle whose lower sides meet at the point (5, 10), below the corners at y 8. The bounds
 * cover the full width, from the top down to multiplyDivide(height, 4, 5).
 */
package com.aspose.slides.presetgeometry;

public class TrapezoidGeometry extends PresetShapeBase {
    public TrapezoidGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 160;
    }
    @Override
    public GeometryPath buildPath() {
        double bottom = this.multiplyDivide(this.getContext().getSize().getHeight(), 4.0, 5.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(10.0, 10.0, 0, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(10.0, 0.0);
        path.lineTo(10.0, 8.0);
        path.lineTo(5.0, 10.0);
        path.lineTo(0.0, 8.0);
        path.close();
        path.setBounds(new BoundingBox(0.0, 0.0, this.getContext().getSize().getWidth(), bottom));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
