/*
 * Builds a closed ten-point outline, symmetric about the shape's center. buildPath derives a
 * radius r from half the height and the "vf" value. It derives horizontal offsets a1 and a2 from
 * half the width using the constants 2160000 and 4320000, and vertical offsets y1 and y2 from r.
 * Each point is then placed at the center plus or minus those offsets. The path starts at the left
 * midpoint, walks the upper points to the right midpoint, returns along the lower points and
 * closes. The bounds box spans (x1, y4) to (x4, y5).
 */
package com.aspose.slides.presetgeometry;

public class Gear6 extends PresetShapeBase {
    private static final String VF_KEY = "vf";

    public Gear6(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 14;
    }

    @Override
    public GeometryPath buildPath() {
        // Only the height enters r; the width affects just the horizontal offsets a1 and a2.
        double r = multiplyDivide(getContext().getSize().getHeight() / 2, getAdjustValues().getValue(VF_KEY), 100000);
        double a1 = scaleAngle(getContext().getSize().getWidth() / 2, 2160000);
        double a2 = scaleAngle(getContext().getSize().getWidth() / 2, 4320000);
        double x1 = addSubtract(getContext().getSize().getWidth() / 2, 0, a1);
        double x2 = addSubtract(getContext().getSize().getWidth() / 2, 0, a2);
        double x3 = addSubtract(getContext().getSize().getWidth() / 2, a2, 0);
        double x4 = addSubtract(getContext().getSize().getWidth() / 2, a1, 0);
        double y1 = scaleAngleSin(r, 4320000);
        double y2 = scaleAngleSin(r, 2160000);
        double y3 = addSubtract(getContext().getSize().getHeight() / 2, 0, y1);
        double y4 = addSubtract(getContext().getSize().getHeight() / 2, 0, y2);
        double y5 = addSubtract(getContext().getSize().getHeight() / 2, y2, 0);
        double y6 = addSubtract(getContext().getSize().getHeight() / 2, y1, 0);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(0, getContext().getSize().getHeight() / 2);
        path.lineTo(x1, y4);
        path.lineTo(x2, y3);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2);
        path.lineTo(x4, y5);
        path.lineTo(x3, y6);
        path.lineTo(x2, y6);
        path.lineTo(x1, y5);
        path.close();
        // The bounds use the inner points x1 and x4 and the middle rows y4 and y5, not the full
        // shape box.
        path.setBounds(new BoundingBox(x1, y4, x4, y5));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        // buildPath reads this default "vf" of 105146 when computing r.
        values.addAdjustValue(VF_KEY, 105146);
    }
}
