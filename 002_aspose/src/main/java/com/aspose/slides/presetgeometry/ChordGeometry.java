/*
 * Outlines a closed six-vertex polygon from two adjust values scaled by the shorter side of the
 * shape. The outline runs along the top edge to P2x, drops to P3y, runs out to the right edge and
 * comes back along the bottom. buildPath first clamps each adjust value against an upper limit
 * taken from the aspect ratio, then turns the values into offsets and draws the outline. Last, it
 * sets a bounding box whose top and right edges are picked by comparing the width with the height.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class ChordGeometry extends PresetShapeBase {

    public ChordGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 86;
    }

    @Override
    public GeometryPath buildPath() {
        // These limits let P2y reach the full height and P2x the full width. Since P2y =
        // min(h,w)*adj1/100000 is at most h, P3y = h - P2y stays at or above 0. With a width of
        // 200 and a height of 100 the shorter side is 100, so adj1Upper is 100000 and adj2Upper is
        // 200000.
        double adj1Upper = multiplyDivide(100000.0, getContext().getSize().getHeight(),
                MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj2Upper =
                multiplyDivide(100000.0, getContext().getSize().getWidth(),
                        MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj1Val = clamp(0.0, getAdjustValues().getValue(ADJ1), adj1Upper);
        double adj2Val = clamp(0.0, getAdjustValues().getValue(ADJ2), adj2Upper);
        // With a width of 200, a height of 100 and both defaults at 50000: P2x = 50, P2y = 50 and
        // P3y = 50. The vertices are then (0,0), (50,0), (50,50), (200,50), (200,100) and (0,100).
        double P2x = multiplyDivide(
                MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2Val,
                100000.0);
        double P2y = multiplyDivide(
                MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1Val,
                100000.0);
        double P3y = addSubtract(getContext().getSize().getHeight(), 0.0, P2y);
        multiplyDivide(P2x, 1.0, 2.0);
        addDivide(P3y, getContext().getSize().getHeight(), 2.0);
        // P6y is the width minus the height. conditional uses it to choose the box top (P3y or 0)
        // and the box right edge (the width or P2x).
        double P6y = addSubtract(getContext().getSize().getWidth(), 0.0, getContext().getSize().getHeight());
        double G18 = conditional(P6y, P3y, 0.0);
        double G19 = conditional(P6y, getContext().getSize().getWidth(), P2x);

        GeometryPath path = new GeometryPath(getContext());

        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        path.moveTo(0.0, 0.0);
        path.lineTo(P2x, 0.0);
        path.lineTo(P2x, P3y);
        path.lineTo(getContext().getSize().getWidth(), P3y);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.close();
        path.setBounds(new BoundingBox(0.0, G18, G19, getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues) {
        adjustValues.addAdjustValue(ADJ1, 50000.0);
        adjustValues.addAdjustValue(ADJ2, 50000.0);
    }

    private static final String ADJ1 = "adj1";
    private static final String ADJ2 = "adj2";
}
