/*
 * Draws in a fixed 10 by 10 coordinate space a closed square frame. A second subpath then draws
 * its two diagonals, from (0,0) to (10,10) and from (0,10) to (10,0). No adjust values are
 * defined, so setDefaultAdjustments adds nothing.
 */
package com.aspose.slides.presetgeometry;

public class GridPresetC extends PresetShapeBase {
    public GridPresetC(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 185;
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
