/*
 * Builds one closed outline of an arrow that runs along the bottom from the left edge, turns up
 * into a vertical shaft and ends in a triangular head pointing at the top edge. Its three
 * adjustments are each clamped to 0..50000 and scaled by the shorter side of the context size.
 * They set the thickness of the base and shaft, the head width and the head length.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class ThreeAdjustAltGeometry extends PresetShapeBase {
    private static final String adjustName1 = "adj1";
    private static final String adjustName2 = "adj2";
    private static final String adjustName3 = "adj3";


    public ThreeAdjustAltGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 50;
    }

    @Override
    public GeometryPath buildPath() {
        double adj1 = clamp(0, getAdjustValues().getValue(adjustName1), 50000);
        double adj2 = clamp(0, getAdjustValues().getValue(adjustName2), 50000);
        double adj3 = clamp(0, getAdjustValues().getValue(adjustName3), 50000);
        // For a 100 by 100 box with defaults, headBaseY = 25 and headWidth = 100 * 25000 / 50000 =
        // 50. The head therefore spans x 50 to 100, with its tip at tipX = 75.
        double headBaseY = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj3, 100000);
        double headWidth = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 50000);
        double headLeftX = addSubtract(getContext().getSize().getWidth(), 0, headWidth);
        double halfHeadWidth = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000);
        double tipX = addSubtract(getContext().getSize().getWidth(), 0, halfHeadWidth);
        // Dividing by 200000 gives half the thickness set by adj1, so the shaft is centred on the
        // tip: 75 - 12.5 = 62.5 and 75 + 12.5 = 87.5 in the example.
        double halfShaftWidth = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 200000);
        double shaftLeftX = addSubtract(tipX, 0, halfShaftWidth);
        double shaftRightX = addSubtract(tipX, halfShaftWidth, 0);
        // The base uses the full thickness, so with defaults it occupies y 75 to 100, matching the
        // shaft width of 25.
        double baseThickness = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000);
        double baseTopY = addSubtract(getContext().getSize().getHeight(), 0, baseThickness);
        multiplyDivide(shaftRightX, 1, 2);
        addDivide(baseTopY, getContext().getSize().getHeight(), 2);
        addDivide(headBaseY, getContext().getSize().getHeight(), 2);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        // The outline runs from the top of the base at the left edge and up the left side of the
        // shaft. It goes round the head through the tip at (tipX, 0), down the right side of the
        // shaft to the bottom, and back along the bottom edge before closing.
        path.moveTo(0, baseTopY);
        path.lineTo(shaftLeftX, baseTopY);
        path.lineTo(shaftLeftX, headBaseY);
        path.lineTo(headLeftX, headBaseY);
        path.lineTo(tipX, 0);
        path.lineTo(getContext().getSize().getWidth(), headBaseY);
        path.lineTo(shaftRightX, headBaseY);
        path.lineTo(shaftRightX, getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.close();

        path.setBounds(new BoundingBox(0, baseTopY, shaftRightX, getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(adjustName1, 25000);
        values.addAdjustValue(adjustName2, 25000);
        values.addAdjustValue(adjustName3, 25000);
    }
}
