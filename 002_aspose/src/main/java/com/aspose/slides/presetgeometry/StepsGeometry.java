/*
 * Builds the path for preset type 155 in a 6 by 6 space, in three sections. The first is a closed
 * outline of two quadTo segments linked by a line to (6, 5). The second is an open quadTo stroke
 * starting at (6, 1). The third repeats the first outline. The bounds span the full width, from
 * height / 3 down to multiplyDivide(height, 5, 6).
 */
package com.aspose.slides.presetgeometry;

public class StepsGeometry extends PresetShapeBase {
    public StepsGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 155;
    }
    @Override
    public GeometryPath buildPath() {
        double bottom = this.multiplyDivide(this.getContext().getSize().getHeight(), 5.0, 6.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(6.0, 6.0, 0, false, false);
        path.moveTo(0.0, 1.0);
        path.quadTo(1.0, 3.0, 108.0E5, 108.0E5);
        path.lineTo(6.0, 5.0);
        path.quadTo(1.0, 3.0, 0.0, 108.0E5);
        path.close();
        path.addArc(6.0, 6.0, 5, false, true);
        path.moveTo(6.0, 1.0);
        path.quadTo(1.0, 3.0, 0.0, 108.0E5);
        path.addArc(6.0, 6.0, 5, false, true);
        path.moveTo(0.0, 1.0);
        path.quadTo(1.0, 3.0, 108.0E5, 108.0E5);
        path.lineTo(6.0, 5.0);
        path.quadTo(1.0, 3.0, 0.0, 108.0E5);
        path.close();
        // For a height of 600 the top bound is 200.
        path.setBounds(new BoundingBox(0.0, this.getContext().getSize().getHeight() / 3.0, this.getContext().getSize().getWidth(), bottom));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
