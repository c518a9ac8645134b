/*
 * Builds the path for preset type 151 as one closed downward-pointing triangle in a 2 by 2 space.
 * The bounds cover the top half of the height and run from width / 4 to multiplyDivide(width, 3,
 * 4).
 */
package com.aspose.slides.presetgeometry;

public class SmallWedgeGeometry extends PresetShapeBase {
    public SmallWedgeGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 151;
    }
    @Override
    public GeometryPath buildPath() {
        double right = this.multiplyDivide(this.getContext().getSize().getWidth(), 3.0, 4.0);
        GeometryPath path =new GeometryPath(getContext());
        path.addArc(2.0, 2.0, 0, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(2.0, 0.0);
        path.lineTo(1.0, 2.0);
        path.close();
        // For a 400 by 200 shape this gives a left edge of 100 and a bottom edge of 100.
        path.setBounds(new BoundingBox(this.getContext().getSize().getWidth() / 4.0, 0.0, right, this.getContext().getSize().getHeight() / 2.0));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
