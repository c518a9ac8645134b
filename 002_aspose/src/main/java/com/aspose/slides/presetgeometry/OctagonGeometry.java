/*
 * Builds a closed four-sided path and a text rectangle from one adjustment, default 25000. The
 * path's bottom spans the full width, and its top runs from innerCutX to rightCut, both taken from
 * the adjustment scaled by the shorter side. The adjustment is first clamped between 0 and a limit
 * that depends on width relative to the shorter side.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class OctagonGeometry extends PresetShapeBase {
    private static final String ADJUSTMENT_NAME = "adj";

    public OctagonGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 8;
    }

    @Override
    public GeometryPath buildPath() {
        // The limit combines 50000 with the width and min(height, width), so it changes with the
        // shape's aspect ratio. It also serves as the divisor for the text insets further down.
        double adjustmentLimit = multiplyDivide(50000.0, getContext().getSize()
            .getWidth(), MathHelper
                .min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adjustmentValue = clamp(0.0, getAdjustValues().getValue("adj"),
            adjustmentLimit);
        // The two cut distances come from the same shorter side and adjustment and differ only in
        // divisor, 200000 against 100000.
        double outerCutX = multiplyDivide(MathHelper.min(getContext().getSize()
            .getHeight(), getContext().getSize().getWidth()), adjustmentValue, 200000.0);
        double innerCutX = multiplyDivide(MathHelper.min(getContext().getSize()
            .getHeight(), getContext().getSize().getWidth()), adjustmentValue, 100000.0);
        double rightCut = addSubtract(getContext().getSize().getWidth(), 0.0, innerCutX);
        double leftCut = addSubtract(getContext().getSize().getWidth(), 0.0, outerCutX);
        // Text insets are taken from a third of the width and a third of the height, scaled by the
        // adjustment relative to its limit.
        double textLeft = multiplyDivide(getContext().getSize().getWidth() / 3.0,
            adjustmentValue, adjustmentLimit);
        double textTop = multiplyDivide(getContext().getSize().getHeight() / 3.0,
            adjustmentValue, adjustmentLimit);
        double textRight = addSubtract(getContext().getSize().getWidth(), 0.0, textLeft);
        GeometryPath shape = new GeometryPath(getContext());
        shape.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(),
            0, false, true);
        // Starts at the bottom-left corner, climbs to the top at innerCutX, runs along the top to
        // rightCut, then drops to the bottom-right corner before close.
        shape.moveTo(0.0, getContext().getSize().getHeight());
        shape.lineTo(innerCutX, 0.0);
        shape.lineTo(rightCut, 0.0);
        shape.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        shape.close();
        shape.setBounds(new BoundingBox(textLeft, textTop, textRight,
            getContext().getSize().getHeight()));
        return shape;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustList) {
        adjustList.addAdjustValue("adj", 25000.0);
    }
}
