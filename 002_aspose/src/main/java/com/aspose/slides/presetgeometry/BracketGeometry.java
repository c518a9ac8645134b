/*
 * Builds the path for preset type 144 as a single closed five-point outline in a 5 by 5 space. The
 * bounds run from a fifth of the height down to the bottom, across the full width.
 */
package com.aspose.slides.presetgeometry;

public class BracketGeometry extends PresetShapeBase {
    public BracketGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 144;
    }
    @Override
    public GeometryPath buildPath() {
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(5.0, 5.0, 0, false, true);
        // Starting at (0, 1) and stepping to (1, 0) cuts the top-left corner diagonally.
        path.moveTo(0.0, 1.0);
        path.lineTo(1.0, 0.0);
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
