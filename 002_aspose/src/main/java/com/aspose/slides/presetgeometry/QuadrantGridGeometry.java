/*
 * Draws the path for preset type 147 in the shape's own width-and-height space, in three sections.
 * The first is a closed outline of four quadTo segments starting at the left middle. The second
 * holds two open strokes through the centre, one vertical and one horizontal. The third repeats
 * the four-segment outline. The bounds form a box centred on the shape.
 */
package com.aspose.slides.presetgeometry;

public class QuadrantGridGeometry extends PresetShapeBase {
    public QuadrantGridGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 147;
    }
    @Override
    public GeometryPath buildPath() {
        // dx works from half the width and dy from half the height, both with the same 2700000
        // argument. For a square shape they therefore receive identical inputs.
        double dx = this.scaleAngle(this.getContext().getSize().getWidth() / 2.0, 2700000.0);
        double dy = this.scaleAngleSin(this.getContext().getSize().getHeight() / 2.0, 2700000.0);
        // Each edge is an addSubtract on the axis centre with the offset in the second or third
        // position. Left and right differ only in that order, as do top and bottom.
        double left = this.addSubtract(this.getContext().getSize().getWidth() / 2.0, 0.0, dx);
        double right = this.addSubtract(this.getContext().getSize().getWidth() / 2.0, dx, 0.0);
        double top = this.addSubtract(this.getContext().getSize().getHeight() / 2.0, 0.0, dy);
        double bottom = this.addSubtract(this.getContext().getSize().getHeight() / 2.0, dy, 0.0);
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, this.getContext().getSize().getHeight() / 2.0);
        // The fourth arguments step through 108.0E5, 162E5, 0 and 5400000, which are 2, 3, 0 and 1
        // times 5400000. Each value is one 5400000 step past the last, wrapping to 0 after 162E5,
        // and every call shares the same fifth argument.
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 108.0E5, 5400000.0);
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 162E5, 5400000.0);
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 0.0, 5400000.0);
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 5400000.0, 5400000.0);
        path.close();
        // Unlike the first section, this one ends without close(), so the two centre lines stay
        // open.
        path.addArc(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(this.getContext().getSize().getWidth() / 2.0, 0.0);
        path.lineTo(this.getContext().getSize().getWidth() / 2.0, this.getContext().getSize().getHeight());
        path.moveTo(0.0, this.getContext().getSize().getHeight() / 2.0);
        path.lineTo(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight() / 2.0);
        // This repeats the first section's four quadTo calls and its close(). Only the addArc
        // arguments differ: 5 and true here, where the first section passed 0 and false.
        path.addArc(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, this.getContext().getSize().getHeight() / 2.0);
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 108.0E5, 5400000.0);
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 162E5, 5400000.0);
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 0.0, 5400000.0);
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 5400000.0, 5400000.0);
        path.close();
        path.setBounds(new BoundingBox(left, top, right, bottom));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
