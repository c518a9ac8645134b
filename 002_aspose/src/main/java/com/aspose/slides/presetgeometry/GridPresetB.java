/*
 * Draws in a fixed 10 by 10 coordinate space a closed square frame. A second subpath then draws
 * the vertical midline x = 5 and both diagonals, so all three lines pass through the centre (5,5).
 * The shape has no adjust values, so setDefaultAdjustments is empty.
 */
package com.aspose.slides.presetgeometry;

public class GridPresetB extends PresetShapeBase {
    public GridPresetB(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 186;
    }

    @Override
    public GeometryPath buildPath() {
        GeometryPath gp = new GeometryPath(getContext());

        gp.addArc(10, 10, 0, false, false);
        gp.moveTo(0, 0);
        gp.lineTo(0, 10);
        gp.lineTo(10, 10);
        gp.lineTo(10, 0);
        gp.close();

        gp.addArc(10, 10, 5, false, true);
        gp.moveTo(5, 0);
        gp.lineTo(5, 10);
        gp.moveTo(0, 0);
        gp.lineTo(10, 10);
        gp.moveTo(0, 10);
        gp.lineTo(10, 0);

        return gp;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
    }
}
