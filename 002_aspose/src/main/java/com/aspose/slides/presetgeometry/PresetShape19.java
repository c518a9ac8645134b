/*
 * Builds the outline for preset shape type 19 as a closed fourteen-vertex polygon. Its guides come
 * from fixed ratio constants, not from angle calls. The outer ring multiplies the ratios into hf
 * and vf. The inner ring multiplies the same ratios into x4 and y4, which also carry the clamped
 * "adj". x values are placed around half the width and y values around t. buildPath then joins
 * outer and inner points alternately, passing through a top vertex at (w/2, 0) and a bottom vertex
 * at (w/2, i1).
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents preset shape 19.
 *
 */
public class PresetShape19 extends PresetShapeBase {
    private static final String ADJ_KEY = "adj";
    private static final String HF_KEY = "hf";
    private static final String VF_KEY = "vf";

    public PresetShape19(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 19;
    }

    @Override
    public GeometryPath buildPath() {
        // Get adjusment values.
        final double adj = clamp(0d, getAdjustValues().getValue(ADJ_KEY), 50000d);
        final double hf = multiplyDivide(getContext().getSize().getWidth() / 2d, getAdjustValues().getValue(HF_KEY), 100000d);
        final double vf = multiplyDivide(getContext().getSize().getHeight() / 2d, getAdjustValues().getValue(VF_KEY), 100000d);

        // Guides definition.
        final double t = multiplyDivide(getContext().getSize().getHeight() / 2d, getAdjustValues().getValue(VF_KEY), 100000d);

        // The three x ratios and three y ratios set here return in x5..x7 and y5..y7, so changing
        // one constant in one ring and not the other changes only that ring.
        final double x1 = multiplyDivide(hf, 97493d, 100000d);
        final double x2 = multiplyDivide(hf, 78183d, 100000d);
        final double x3 = multiplyDivide(hf, 43388d, 100000d);
        final double y1 = multiplyDivide(vf, 62349d, 100000d);
        final double y2 = multiplyDivide(vf, 22252d, 100000d);
        final double y3 = multiplyDivide(vf, 90097d, 100000d);
        final double d1 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, x1);
        final double d2 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, x2);
        final double d3 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, x3);
        final double d4 = addSubtract(getContext().getSize().getWidth() / 2d, x3, 0d);
        final double d5 = addSubtract(getContext().getSize().getWidth() / 2d, x2, 0d);
        final double d6 = addSubtract(getContext().getSize().getWidth() / 2d, x1, 0d);
        // e1 passes y1 in the last operand position while e2 and e3 pass theirs in the middle, the
        // same split that d1..d3 and d4..d6 use for x.
        final double e1 = addSubtract(t, 0d, y1);
        final double e2 = addSubtract(t, y2, 0d);
        final double e3 = addSubtract(t, y3, 0d);

        final double x4 = multiplyDivide(hf, adj, 50000d);
        final double y4 = multiplyDivide(vf, adj, 50000d);

        final double x5 = multiplyDivide(x4, 97493d, 100000d);
        final double x6 = multiplyDivide(x4, 78183d, 100000d);
        final double x7 = multiplyDivide(x4, 43388d, 100000d);
        final double d7 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, x5);
        final double d8 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, x6);
        final double d9 = addSubtract(getContext().getSize().getWidth() / 2d, 0d, x7);
        final double d10 = addSubtract(getContext().getSize().getWidth() / 2d, x7, 0d);
        final double d11 = addSubtract(getContext().getSize().getWidth() / 2d, x6, 0d);
        final double d12 = addSubtract(getContext().getSize().getWidth() / 2d, x5, 0d);

        // The inner y guides pair the ratios in a different order from e1..e3: f1 uses 90097, f3
        // uses 62349, and only 22252 stays paired with the matching guide f2.
        final double y5 = multiplyDivide(y4, 90097d, 100000d);
        final double y6 = multiplyDivide(y4, 22252d, 100000d);
        final double y7 = multiplyDivide(y4, 62349d, 100000d);
        final double f1 = addSubtract(t, 0d, y5);
        final double f2 = addSubtract(t, 0d, y6);
        final double f3 = addSubtract(t, y7, 0d);
        // i1 gives the bottom centre vertex; unlike PresetShape17, it does not bound the text box,
        // which uses f1 and f3 instead.
        final double i1 = addSubtract(t, y4, 0d);
        addSubtract(t, 0d, y4);

        // Build path.
        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The outline alternates outer points (d1..d6 with e1..e3) and inner points (d7..d12 with
        // f1..f3); with a width of 200, both centre vertices are at x = 100.
        path.moveTo(d1, e2);
        path.lineTo(d7, f2);
        path.lineTo(d2, e1);
        path.lineTo(d9, f1);
        path.lineTo(getContext().getSize().getWidth() / 2d, 0d);
        path.lineTo(d10, f1);
        path.lineTo(d5, e1);
        path.lineTo(d12, f2);
        path.lineTo(d6, e2);
        path.lineTo(d11, f3);
        path.lineTo(d4, e3);
        path.lineTo(getContext().getSize().getWidth() / 2d, i1);
        path.lineTo(d3, e3);
        path.lineTo(d8, f3);
        path.close();

        // Text bounds.
        path.setBounds(new BoundingBox(d8, f1, d11, f3));

        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
        // These are the defaults for the three keys buildPath reads; only "adj" is clamped, so hf
        // and vf are used as given.
        adjustValues.addAdjustValue(ADJ_KEY, 34601d);
        adjustValues.addAdjustValue(HF_KEY, 102572d);
        adjustValues.addAdjustValue(VF_KEY, 105210d);
    }
}
