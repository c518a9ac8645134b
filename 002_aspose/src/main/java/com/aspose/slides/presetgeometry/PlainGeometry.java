/*
 * Builds an open two-segment path along the top edge and down the right edge of the context size;
 * it has no adjustments, so setDefaultAdjustments adds nothing.
 */
package com.aspose.slides.presetgeometry;

public class PlainGeometry extends PresetShapeBase {
    public PlainGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 97;
    }

    @Override
    public GeometryPath buildPath() {
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        // The path is never closed, so it traces a corner from (0, 0) through (width, 0) to
        // (width, height) rather than enclosing an area.
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());

        path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));

        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
    }
}
