/*
 * Draws in a fixed 10 by 10 coordinate space, not in the shape size. It first draws a closed
 * square frame, then, as a second subpath, the vertical line x = 5 and the horizontal line y = 5
 * crossing at the centre. The shape defines no adjust values, so setDefaultAdjustments adds
 * nothing.
 */
package com.aspose.slides.presetgeometry;

public class GridPresetA extends PresetShapeBase {
    public GridPresetA(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 187;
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
        gp.moveTo(0, 5);
        gp.lineTo(10, 5);
        return gp;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
    }
}
