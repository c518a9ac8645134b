/*
 * Draws the path for preset type 154 using the shape's own width and height as the coordinate
 * space. It moves to the bottom middle, makes four quadTo calls with the same half-size arguments,
 * then adds two lines down the right edge and closes. The bounds form a box centred on the shape.
 * Its half-extents dx and dy come from scaleAngle and scaleAngleSin, both called with 2700000.
 */
package com.aspose.slides.presetgeometry;

public class PieQuadrantGeometry extends PresetShapeBase {
    public PieQuadrantGeometry(ShapeContext context) {
        super(context);
    }
    @Override
    public int getTypeId() {
        return 154;
    }
    @Override
    public GeometryPath buildPath() {
        double dx = this.scaleAngle(this.getContext().getSize().getWidth() / 2.0, 2700000.0);
        double dy = this.scaleAngleSin(this.getContext().getSize().getHeight() / 2.0, 2700000.0);
        // left and right pass dx in swapped positions of addSubtract around the same centre, width
        // / 2. top and bottom do the same with dy around height / 2.
        double left = this.addSubtract(this.getContext().getSize().getWidth() / 2.0, 0.0, dx);
        double right = this.addSubtract(this.getContext().getSize().getWidth() / 2.0, dx, 0.0);
        double top = this.addSubtract(this.getContext().getSize().getHeight() / 2.0, 0.0, dy);
        double bottom = this.addSubtract(this.getContext().getSize().getHeight() / 2.0, dy, 0.0);
        // sweepAngle, from toAngle(width, height), feeds only the last quadTo's final argument.
        // The first three quadTo calls use fixed values, which are one, two and three times
        // 5400000.
        double sweepAngle = this.toAngle(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight());
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(this.getContext().getSize().getWidth() / 2.0, this.getContext().getSize().getHeight());
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 5400000.0, 5400000.0);
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 108.0E5, 5400000.0);
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 162E5, 5400000.0);
        path.quadTo(this.getContext().getSize().getHeight() / 2.0, this.getContext().getSize().getWidth() / 2.0, 0.0, sweepAngle);
        // bottom here is the same centre-plus-dy value that sets the lower edge of the bounds.
        path.lineTo(this.getContext().getSize().getWidth(), bottom);
        path.lineTo(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight());
        path.close();
        path.setBounds(new BoundingBox(left, top, right, bottom));
        return path;
    }
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
    }
}
