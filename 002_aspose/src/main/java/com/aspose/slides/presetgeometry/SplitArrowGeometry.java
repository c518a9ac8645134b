/*
 * Builds the path for preset type 156 in a 6 by 6 space, in three sections. The first is a closed
 * outline of two edges joined by quadTo segments. The second is one open quadTo stroke from (5,
 * 6). The third repeats the first outline. The bounds span the full height from width / 6 to
 * multiplyDivide(width, 2, 3).
 */
package com.aspose.slides.presetgeometry;

public class SplitArrowGeometry extends PresetShapeBase {
    public SplitArrowGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 156;
    }
    @Override
    public GeometryPath buildPath() {
        double right = this.multiplyDivide(this.getContext().getSize().getWidth(), 2.0, 3.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(6.0, 6.0, 0, false, false);
        path.moveTo(1.0, 0.0);
        path.lineTo(5.0, 0.0);
        // Both quadTo calls pass 108.0E5 last. The first starts at 162E5 and the second at
        // 5400000, which are three times and one times 5400000.
        path.quadTo(3.0, 1.0, 162E5, 108.0E5);
        path.lineTo(1.0, 6.0);
        path.quadTo(3.0, 1.0, 5400000.0, 108.0E5);
        path.close();
        path.addArc(6.0, 6.0, 5, false, true);
        path.moveTo(5.0, 6.0);
        path.quadTo(3.0, 1.0, 5400000.0, 108.0E5);
        path.addArc(6.0, 6.0, 5, false, true);
        path.moveTo(1.0, 0.0);
        path.lineTo(5.0, 0.0);
        path.quadTo(3.0, 1.0, 162E5, 108.0E5);
        path.lineTo(1.0, 6.0);
        path.quadTo(3.0, 1.0, 5400000.0, 108.0E5);
        path.close();
        path.setBounds(new BoundingBox(this.getContext().getSize().getWidth() / 6.0, 0.0, right, this.getContext().getSize().getHeight()));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
