/*
 * Builds a closed outline for preset type 39 from the context size alone. It derives two offsets
 * from the width and height with a fixed angle argument, draws an arc, a quad curve and a line,
 * and closes the figure. No adjust values are read, so the default-adjustment hook registers none.
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents a Bevel shape.
 */
public class BevelShape2 extends PresetShapeBase {
    public BevelShape2(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 39;
    }

    /**
     Builds the geometry path of the shape.
     */
    @Override
    public GeometryPath buildPath() {
        double h = scaleAngle(getContext().getSize().getWidth(), 13500000);
        double v = scaleAngleSin(getContext().getSize().getHeight(), 13500000);

        double left = addSubtract(getContext().getSize().getWidth(), h, 0);
        double top = addSubtract(getContext().getSize().getHeight(), v, 0);

        GeometryPath bevelPath = new GeometryPath(getContext());
        bevelPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        bevelPath.moveTo(0, getContext().getSize().getHeight());
        bevelPath.quadTo(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 10800000, 5400000);
        bevelPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        bevelPath.close();
        // The bounds start at the derived left/top corner rather than at zero, while right and
        // bottom stay at the full width and height.
        bevelPath.setBounds(new BoundingBox(left, top,
                getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return bevelPath;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
    }
}
