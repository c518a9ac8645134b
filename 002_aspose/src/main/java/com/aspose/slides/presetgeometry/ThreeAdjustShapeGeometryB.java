/*
 * Builds a three-subpath outline from the context size and three clamped adjust values. It uses
 * the same formula chain as its neighbours but caps adj2 and derives arcRadius from width, and
 * rescales offsets by height. adj2 is clamped first, then adj1 is clamped by the clamped adj2, and
 * the cap for adj3 comes from adj1Offset, so the order is fixed. The derived lengths, edges and
 * angles feed two closed subpaths and one open subpath in a single GeometryPath.
 * setDefaultAdjustments provides starting values under the same keys.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class ThreeAdjustShapeGeometryB extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";
    private static final String ADJ3_KEY = "adj3";

    public ThreeAdjustShapeGeometryB(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 69;
    }

    @Override
    public GeometryPath buildPath() {

        // The cap uses width here. With width 400 and height 300 the hypot is 500 and the cap is
        // 40000.
        double maxAdj2 = multiplyDivide(50000.0, getContext().getSize().getWidth(), MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        double adj2 = clamp(0.0, getAdjustValues().getValue(ADJ2_KEY), maxAdj2);
        // adj1 is bounded by the clamped adj2, so adj1Length never exceeds adj2Length and
        // headOverhang below is non-negative for positive sizes.
        double adj1 = clamp(0.0, getAdjustValues().getValue(ADJ1_KEY), adj2);
        double adj1Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj1, 100000.0);
        double adj2Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj2, 100000.0);
        double lengthsQuarter = addDivide(adj1Length, adj2Length, 4.0);
        // Half the width less (adj1Length + adj2Length) / 4. In the 400 by 300 example this is 200
        // - (125 + 200) / 4 = 118.75.
        double arcRadius = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, lengthsQuarter);
        double arcDiameter = multiplyDivide(arcRadius, 2.0, 1.0);
        // The root is rescaled by height over arcDiameter: sqrt(237.5² - 125²) ≈ 201.9, times 300
        // / 237.5 ≈ 255.1.
        double adj1Offset = multiplyDivide(MathHelper.sqrt(addSubtract(multiplyDivide(arcDiameter, arcDiameter, 1.0), 0.0, multiplyDivide(adj1Length, adj1Length, 1.0))), getContext().getSize().getHeight(), arcDiameter);
        // This cap depends on adj1Offset. With the example it is about 51000, so the default adj3
        // stays at 25000.
        double maxAdj3 = multiplyDivide(100000.0, adj1Offset, MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        double adj3 = clamp(0.0, getAdjustValues().getValue(ADJ3_KEY), maxAdj3);
        double adj3Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj3, 100000.0);
        double innerRadius = addSubtract(arcRadius, adj1Length, 0.0);
        double adj3Offset = multiplyDivide(MathHelper.sqrt(addSubtract(multiplyDivide(getContext().getSize().getHeight(), getContext().getSize().getHeight(), 1.0), 0.0, multiplyDivide(adj3Length, adj3Length, 1.0))), arcRadius, getContext().getSize().getHeight());
        double outerEdge = addSubtract(arcRadius, adj3Offset, 0.0);
        double innerEdge = addSubtract(innerRadius, adj3Offset, 0.0);
        double headOverhang = multiplyDivide(addSubtract(adj2Length, 0.0, adj1Length), 1.0, 2.0);
        double headOuterEdge = addSubtract(outerEdge, 0.0, headOverhang);
        double headInnerEdge = addSubtract(innerEdge, headOverhang, 0.0);
        double halfAdj2Length = multiplyDivide(adj2Length, 1.0, 2.0);
        double tipPosition = addSubtract(getContext().getSize().getWidth(), 0.0, halfAdj2Length);
        // headBase is adj3Length measured from zero, not a size minus adj3Length.
        double headBase = addSubtract(0.0, adj3Length, 0.0);
        double headAngle = toAngle(adj3Length, adj3Offset);
        addSubtract(0.0, 0.0, headAngle);
        addSubtract(0.0, adj1Offset, 0.0);
        addDivide(arcRadius, innerRadius, 2.0);
        double innerAngle = toAngle(adj1Offset, multiplyDivide(adj1Length, 1.0, 2.0));
        // Sweep values for the first subpath. One arc starts at headAngle and sweeps
        // innerMinusHeadAngle, and the next starts at negatedInnerAngle and sweeps
        // headPlusInnerAngle.
        double innerMinusHeadAngle = addSubtract(innerAngle, 0.0, headAngle);
        double headPlusInnerAngle = addSubtract(headAngle, innerAngle, 0.0);
        double negatedInnerAngle = addSubtract(0.0, 0.0, innerAngle);

        GeometryPath geometryPath = new GeometryPath(getContext());

        // First closed subpath: from the tip at (0, tipPosition) through both head points, two
        // consecutive sweeps, then back to the inner head point.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 0, false, false);
        geometryPath.moveTo(0.0, tipPosition);
        geometryPath.lineTo(headBase, headOuterEdge);
        geometryPath.lineTo(headBase, outerEdge);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), headAngle, innerMinusHeadAngle);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), negatedInnerAngle, headPlusInnerAngle);
        geometryPath.lineTo(headBase, headInnerEdge);
        geometryPath.close();

        // Second closed subpath, added with flag 2, uses only fixed angles: from 0 by -5.4E06, and
        // after a line to the origin, from 1.62E07 by 5.4E06.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 2, false, false);
        geometryPath.moveTo(getContext().getSize().getHeight(), innerRadius);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), 0.0, -5.4E06);
        geometryPath.lineTo(0.0, 0.0);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), 1.62E07, 5.4E06);
        geometryPath.close();

        // Open third subpath with flag 5 and true. It repeats the second subpath, then draws one
        // arc from 0 by headAngle, the head, and the first subpath's opening sweep.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 5, false, true);
        geometryPath.moveTo(getContext().getSize().getHeight(), innerRadius);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), 0.0, -5.4E06);
        geometryPath.lineTo(0.0, 0.0);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), 1.62E07, 5.4E06);
        geometryPath.lineTo(getContext().getSize().getHeight(), innerRadius);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), 0.0, headAngle);
        geometryPath.lineTo(headBase, headInnerEdge);
        geometryPath.lineTo(0.0, tipPosition);
        geometryPath.lineTo(headBase, headOuterEdge);
        geometryPath.lineTo(headBase, outerEdge);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), headAngle, innerMinusHeadAngle);

        geometryPath.setBounds(new BoundingBox(0.0, 0.0, getContext().getSize().getHeight(), getContext().getSize().getWidth()));

        return geometryPath;
    }

    /**
     * Defaults are clamped later. adj1 25000 survives only while the clamped adj2 is at least
     * 25000, as with the 40000 cap in the example.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
        adjustmentValues.addAdjustValue(ADJ1_KEY, 25000);
        adjustmentValues.addAdjustValue(ADJ2_KEY, 50000);
        adjustmentValues.addAdjustValue(ADJ3_KEY, 25000);
    }
}
