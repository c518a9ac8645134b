/*
 * Builds the path for preset type 136 in three sections. The first is a closed unit square. The
 * second, in an 8 by 8 space, holds strokes at x = 1 and y = 1 spanning the full side. The third
 * repeats the unit square. The bounds start one eighth into both the width and the height.
 */
package com.aspose.slides.presetgeometry;

public class CheckerboardGeometry extends PresetShapeBase {
    public CheckerboardGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 136;
    }
    @Override
    public GeometryPath buildPath() {
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(1.0, 1.0, 0, false, false);
        path.moveTo(0.0, 0.0);
        path.lineTo(1.0, 0.0);
        path.lineTo(1.0, 1.0);
        path.lineTo(0.0, 1.0);
        path.close();
        // The two moveTo/lineTo pairs are never closed, so this section holds only line segments.
        path.addArc(8.0, 8.0, 5, false, true);
        path.moveTo(1.0, 0.0);
        path.lineTo(1.0, 8.0);
        path.moveTo(0.0, 1.0);
        path.lineTo(8.0, 1.0);
        path.addArc(1.0, 1.0, 5, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(1.0, 0.0);
        path.lineTo(1.0, 1.0);
        path.lineTo(0.0, 1.0);
        path.close();
        path.setBounds(new BoundingBox(this.getContext().getSize().getWidth() / 8.0, this.getContext().getSize().getHeight() / 8.0, this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight()));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
