/*
 * Builds the outline for preset shape type 18 as a closed twelve-vertex polygon whose top and
 * bottom vertices lie on the horizontal centre. "adj", clamped to 0..50000, and "hf", which scales
 * half the width, drive the x guides. Vertically, the outer points use fixed fractions of the
 * height, h/4 and e. The inner rows b2 and b3 come from y2, which uses adj but no vertical factor.
 * setDefaultAdjustments registers defaults for both keys.
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents preset shape 18.
 *
 */
public class PresetShape18 extends PresetShapeBase {
    private static final String ADJ_KEY = "adj";
    private static final String HF_KEY = "hf";

    public PresetShape18(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 18;
    }

    @Override
    public GeometryPath buildPath() {
        // Get adjustment values.
        final double adj = clamp(0d, getAdjustValues().getValue(ADJ_KEY), 50000d);
        final double hf = multiplyDivide(getContext().getSize().getWidth() / 2d, getAdjustValues().getValue(HF_KEY), 100000d);

        // Guides definition.
        final double a1 = scaleAngle(hf, 1800000d);
        final double d1 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, a1);
        final double d2 = addSubtract(getContext().getSize().getWidth() / 2d, a1, 0d);
        // e combines half and a quarter of the height and is the y of the outer points (d1, e) and
        // (d2, e); their counterparts use h/4, which is y = 25 for a height of 100.
        final double e = addSubtract(getContext().getSize().getHeight() / 2d, getContext().getSize().getHeight() / 4d, 0d);

        final double x2 = multiplyDivide(hf, adj, 50000d);
        final double y2 = multiplyDivide(getContext().getSize().getHeight() / 2d, adj, 50000d);

        // d3 feeds d5 and d6, the x values of the points beside the top and bottom centre
        // vertices; x2 itself sets d4 and d7, which are used at mid height.
        final double d3 = multiplyDivide(x2, 1, 2);
        final double d4 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, x2);
        final double d5 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, d3);
        final double d6 = addSubtract(getContext().getSize().getWidth() / 2d, d3, 0d);
        final double d7 = addSubtract(getContext().getSize().getWidth() / 2d, x2, 0d);
        // This is the only angle call on the vertical side, so b2 and b3 are the only y values
        // that follow adj; they serve both as inner point rows and as the top and bottom of the
        // text box.
        final double b1 = scaleAngleSin(y2, 3600000d);
        final double b2 = addSubtract(getContext().getSize().getHeight() / 2d, 0d, b1);
        final double b3 = addSubtract(getContext().getSize().getHeight() / 2d, b1, 0d);
        addSubtract(getContext().getSize().getHeight() / 2d, 0d, y2);

        // Build path.
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // In order, the walk passes (w/2, 0), (d7, h/2), (w/2, h) and finally (d4, h/2), with
        // guide points in between; for 200 by 100, the centre vertices are (100, 0) and (100,
        // 100).
        path.moveTo(d1, getContext().getSize().getHeight() / 4d);
        path.lineTo(d5, b2);
        path.lineTo(getContext().getSize().getWidth() / 2d, 0d);
        path.lineTo(d6, b2);
        path.lineTo(d2,  getContext().getSize().getHeight() / 4d);
        path.lineTo(d7, getContext().getSize().getHeight() / 2d);
        path.lineTo(d2, e);
        path.lineTo(d6, b3);
        path.lineTo(getContext().getSize().getWidth() / 2d, getContext().getSize().getHeight());
        path.lineTo(d5, b3);
        path.lineTo(d1, e);
        path.lineTo(d4, getContext().getSize().getHeight() / 2d);
        path.close();

        // Text bounds.
        path.setBounds(new BoundingBox(d4, b2, d7, b3));

        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
        // There is no "vf" key in this shape, so only the horizontal factor and adj can be
        // adjusted.
        adjustValues.addAdjustValue(ADJ_KEY, 28868d);
        adjustValues.addAdjustValue(HF_KEY, 115470d);
    }
}
