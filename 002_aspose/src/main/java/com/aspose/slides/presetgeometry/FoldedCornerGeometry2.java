/*
 * Builds the path for preset type 152 in three sections: a closed downward triangle in a 2 by 2
 * space, an open horizontal stroke in a 5 by 5 space, then the same triangle again. The bounds run
 * from width / 4 to multiplyDivide(width, 3, 4) and from the top down to half the height.
 */
package com.aspose.slides.presetgeometry;

public class FoldedCornerGeometry2 extends PresetShapeBase {
    public FoldedCornerGeometry2(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 152;
    }
    @Override
    public GeometryPath buildPath() {
        double right = this.multiplyDivide(this.getContext().getSize().getWidth(), 3.0, 4.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(2.0, 2.0, 0, false, false);
        path.moveTo(0.0, 0.0);
        path.lineTo(2.0, 0.0);
        path.lineTo(1.0, 2.0);
        path.close();
        path.addArc(5.0, 5.0, 5, false, true);
        path.moveTo(2.0, 4.0);
        path.lineTo(3.0, 4.0);
        path.addArc(2.0, 2.0, 5, true, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(2.0, 0.0);
        path.lineTo(1.0, 2.0);
        path.close();
        // For a 400 by 200 shape the box's left edge is 100 and its bottom edge is 100.
        path.setBounds(new BoundingBox(this.getContext().getSize().getWidth() / 4.0, 0.0, right, this.getContext().getSize().getHeight() / 2.0));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
