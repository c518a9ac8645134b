/*
 * Builds the outline for preset shape type 17 from three adjustments: "adj", clamped to 0..50000,
 * and "hf" and "vf", which scale half the width and half the height. The outer guides come from hf
 * and vf under two angle constants. The inner guides come from x2 and y2, which apply adj on top
 * of hf and vf, so they depend on all three values. buildPath places x values around half the
 * width and y values around t, then joins outer and inner points alternately into a closed
 * ten-vertex polygon.
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents preset shape 17.
 *
 */
public class PresetShape17 extends PresetShapeBase {
    private static final String ADJ_KEY = "adj";
    private static final String HF_KEY = "hf";
    private static final String VF_KEY = "vf";

    public PresetShape17(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 17;
    }

    @Override
    public GeometryPath buildPath() {
        // Get adjustment values.
        final double adj = clamp(0d, getAdjustValues().getValue(ADJ_KEY), 50000d);
        final double hf = multiplyDivide(getContext().getSize().getWidth() / 2d, getAdjustValues().getValue(HF_KEY), 100000d);
        final double vf = multiplyDivide(getContext().getSize().getHeight() / 2d, getAdjustValues().getValue(VF_KEY), 100000d);

        // Guides definition.
        final double t = multiplyDivide(getContext().getSize().getHeight() / 2d, getAdjustValues().getValue(VF_KEY), 100000d);

        final double a1 = scaleAngle(hf, 1080000d);
        final double a2 = scaleAngle(hf, 18360000d);
        final double b1 = scaleAngleSin(vf, 1080000d);
        final double b2 = scaleAngleSin(vf, 18360000d);
        final double d1 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, a1);
        final double d2 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, a2);
        final double d3 = addSubtract(getContext().getSize().getWidth() / 2d, a2, 0d);
        final double d4 = addSubtract(getContext().getSize().getWidth() / 2d, a1, 0d);
        final double e1 = addSubtract(t, 0d, b1);
        final double e2 = addSubtract(t, 0d, b2);

        // x2 and y2 are built on hf and vf rather than on the raw size, so a change to "hf" or
        // "vf" also moves the inner guide points.
        final double x2 = multiplyDivide(hf, adj, 50000d);
        final double y2 = multiplyDivide(vf, adj, 50000d);

        final double a3 = scaleAngle(x2, 20520000d);
        final double a4 = scaleAngle(x2, 3240000d);
        final double b3 = scaleAngleSin(y2, 3240000d);
        final double b4 = scaleAngleSin(y2, 20520000d);
        final double c1 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, a3);
        final double c2 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, a4);
        final double c3 = addSubtract(getContext().getSize().getWidth() / 2d, a4, 0d);
        final double c4 = addSubtract(getContext().getSize().getWidth() / 2d, a3, 0d);
        final double f1 = addSubtract(t, 0d, b3);
        final double f2 = addSubtract(t, 0d, b4);
        // i is the only y guide formed with y2 in the middle operand position; it gives the bottom
        // centre vertex and the lower edge of the text box.
        final double i = addSubtract(t, y2, 0d);
        addSubtract(t, 0d, y2);

        // Build path.
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The outline alternates outer points (d, e) and inner points (c, f); for a width of 200,
        // the top vertex is at (100, 0) and the bottom vertex at (100, i).
        path.moveTo(d1, e1);
        path.lineTo(c2, f1);
        path.lineTo(getContext().getSize().getWidth() / 2d, 0d);
        path.lineTo(c3, f1);
        path.lineTo(d4, e1);
        path.lineTo(c4, f2);
        path.lineTo(d3, e2);
        path.lineTo(getContext().getSize().getWidth() / 2d, i);
        path.lineTo(d2, e2);
        path.lineTo(c1, f2);
        // After closing, the text box is set from (c1, f1) to (c4, i), so it uses inner guide
        // points only.
        path.close();

        // Text bounds.
        path.setBounds(new BoundingBox(c1, f1, c4, i));

        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
        // These are the defaults for the three keys buildPath reads; only "adj" is clamped there,
        // so the hf and vf values pass into multiplyDivide as given.
        adjustValues.addAdjustValue(ADJ_KEY, 19098d);
        adjustValues.addAdjustValue(HF_KEY, 105146d);
        adjustValues.addAdjustValue(VF_KEY, 110557d);
    }
}
