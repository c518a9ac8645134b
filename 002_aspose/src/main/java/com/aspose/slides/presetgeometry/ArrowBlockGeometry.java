/*
 * Builds the path for preset type 153 as one closed outline in a 6 by 6 coordinate space: two
 * straight edges joined by two quadTo segments. The bounds cover the full height and run
 * horizontally from width / 6 to the multiplyDivide(width, 5, 6) value.
 */
package com.aspose.slides.presetgeometry;

public class ArrowBlockGeometry extends PresetShapeBase {
    public ArrowBlockGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 153;
    }
    @Override
    public GeometryPath buildPath() {
        double right = this.multiplyDivide(this.getContext().getSize().getWidth(), 5.0, 6.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(6.0, 6.0, 0, false, true);
        path.moveTo(1.0, 0.0);
        path.lineTo(6.0, 0.0);
        path.quadTo(3.0, 1.0, 162E5, -108.0E5);
        path.lineTo(1.0, 6.0);
        path.quadTo(3.0, 1.0, 5400000.0, 108.0E5);
        path.close();
        // For a 600-wide shape the left bound is 600 / 6 = 100.
        path.setBounds(new BoundingBox(this.getContext().getSize().getWidth() / 6.0, 0.0, right, this.getContext().getSize().getHeight()));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
