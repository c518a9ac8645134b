/*
 * Derives a shape outline from the context size and three adjust values clamped in a fixed order:
 * adj2 by a width-based cap, adj1 by adj2, and adj3 by a cap computed from adj1Offset. The clamped
 * values become lengths, arcRadius, edge positions and angles. Those then drive two closed
 * subpaths and one open subpath in one GeometryPath. setDefaultAdjustments writes starting values
 * under the keys buildPath reads.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class ThreeAdjustShapeGeometryC extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";
    private static final String ADJ3_KEY = "adj3";

    public ThreeAdjustShapeGeometryC(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 68;
    }

    @Override
    public GeometryPath buildPath() {

        // With width 400 and height 300 the hypot is 500, so adj2 is capped at 40000 and the
        // default 50000 is reduced to it.
        double maxAdj2 = multiplyDivide(50000.0, getContext().getSize().getWidth(), MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        double adj2 = clamp(0.0, getAdjustValues().getValue(ADJ2_KEY), maxAdj2);
        // Bounding adj1 by adj2 keeps adj2Length - adj1Length, and so headOverhang, from going
        // negative.
        double adj1 = clamp(0.0, getAdjustValues().getValue(ADJ1_KEY), adj2);
        double adj1Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj1, 100000.0);
        double adj2Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj2, 100000.0);
        double lengthsQuarter = addDivide(adj1Length, adj2Length, 4.0);
        // 200 - (125 + 200) / 4 = 118.75 for the 400 by 300 example, where adj1Length is 125 and
        // adj2Length is 200.
        double arcRadius = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, lengthsQuarter);
        double arcDiameter = multiplyDivide(arcRadius, 2.0, 1.0);
        double adj1Offset = multiplyDivide(MathHelper.sqrt(addSubtract(multiplyDivide(arcDiameter, arcDiameter, 1.0), 0.0, multiplyDivide(adj1Length, adj1Length, 1.0))), getContext().getSize().getHeight(), arcDiameter);
        double maxAdj3 = multiplyDivide(100000.0, adj1Offset, MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        double adj3 = clamp(0.0, getAdjustValues().getValue(ADJ3_KEY), maxAdj3);
        double adj3Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj3, 100000.0);
        double innerRadius = addSubtract(arcRadius, adj1Length, 0.0);
        // sqrt(300² - 125²) ≈ 272.7, scaled by 118.75 / 300 to about 108 in the example.
        double adj3Offset = multiplyDivide(MathHelper.sqrt(addSubtract(multiplyDivide(getContext().getSize().getHeight(), getContext().getSize().getHeight(), 1.0), 0.0, multiplyDivide(adj3Length, adj3Length, 1.0))), arcRadius, getContext().getSize().getHeight());
        double outerEdge = addSubtract(arcRadius, adj3Offset, 0.0);
        double innerEdge = addSubtract(innerRadius, adj3Offset, 0.0);
        double headOverhang = multiplyDivide(addSubtract(adj2Length, 0.0, adj1Length), 1.0, 2.0);
        double headOuterEdge = addSubtract(outerEdge, 0.0, headOverhang);
        double headInnerEdge = addSubtract(innerEdge, headOverhang, 0.0);
        double halfAdj2Length = multiplyDivide(adj2Length, 1.0, 2.0);
        double tipPosition = addSubtract(getContext().getSize().getWidth(), 0.0, halfAdj2Length);
        // Measured back from the height: 300 - 125 = 175 for the example with default adj3.
        double headBase = addSubtract(getContext().getSize().getHeight(), 0.0, adj3Length);
        double headAngle = toAngle(adj3Length, adj3Offset);
        // Start values for the first subpath. Its first sweep starts at 1.08E07 and covers
        // -headAngle, and its second starts at 1.08E07 - headAngle and covers +headAngle.
        double halfTurnMinusHeadAngle = addSubtract(1.08E07, 0.0, headAngle);
        double negatedHeadAngle = addSubtract(0.0, 0.0, headAngle);
        addSubtract(getContext().getSize().getHeight(), 0.0, adj1Offset);
        addDivide(arcRadius, innerRadius, 2.0);
        double innerAngle = toAngle(adj1Offset, multiplyDivide(adj1Length, 1.0, 2.0));
        // Angles for the second subpath, offsetting innerAngle by 5.4E06 and 1.08E07.
        double innerAngleMinusQuarter = addSubtract(innerAngle, 0.0, 5.4E06);
        double quarterPlusInnerAngle = addSubtract(5.4E06, innerAngle, 0.0);
        double halfTurnMinusInnerAngle = addSubtract(1.08E07, 0.0, innerAngle);

        GeometryPath geometryPath = new GeometryPath(getContext());

        // First closed subpath: from (0, arcRadius), a sweep, out to the tip at (height,
        // tipPosition) through the head points, then a return sweep.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 0, false, false);
        geometryPath.moveTo(0.0, arcRadius);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), 1.08E07, negatedHeadAngle);
        geometryPath.lineTo(headBase, headOuterEdge);
        geometryPath.lineTo(getContext().getSize().getHeight(), tipPosition);
        geometryPath.lineTo(headBase, headInnerEdge);
        geometryPath.lineTo(headBase, innerEdge);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), halfTurnMinusHeadAngle, headAngle);
        geometryPath.close();

        // Second closed subpath, added with flag 2, starts at (height, adj1Length) and is made of
        // two sweeps with no straight edges.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 2, false, false);
        geometryPath.moveTo(getContext().getSize().getHeight(), adj1Length);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), 1.62E07, innerAngleMinusQuarter);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), halfTurnMinusInnerAngle, quarterPlusInnerAngle);
        geometryPath.close();

        // Open third subpath with flag 5 and true. It first retraces the first subpath without
        // closing it.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 5, false, true);
        geometryPath.moveTo(0.0, arcRadius);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), 1.08E07, negatedHeadAngle);
        geometryPath.lineTo(headBase, headOuterEdge);
        geometryPath.lineTo(getContext().getSize().getHeight(), tipPosition);
        geometryPath.lineTo(headBase, headInnerEdge);
        geometryPath.lineTo(headBase, innerEdge);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), halfTurnMinusHeadAngle, headAngle);
        // After the head it returns to (0, arcRadius), sweeps 5.4E06 from 1.08E07, and ends with
        // the second subpath's first sweep.
        geometryPath.lineTo(0.0, arcRadius);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), 1.08E07, 5.4E06);
        geometryPath.lineTo(getContext().getSize().getHeight(), adj1Length);
        geometryPath.quadTo(arcRadius, getContext().getSize().getHeight(), 1.62E07, innerAngleMinusQuarter);

        geometryPath.setBounds(new BoundingBox(0.0, 0.0, getContext().getSize().getHeight(), getContext().getSize().getWidth()));

        return geometryPath;
    }

    /**
     * These are stored unclamped. buildPath may lower adj2 to its width-based cap and adj1 to the
     * clamped adj2.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
        adjustmentValues.addAdjustValue(ADJ1_KEY, 25000);
        adjustmentValues.addAdjustValue(ADJ2_KEY, 50000);
        adjustmentValues.addAdjustValue(ADJ3_KEY, 25000);
    }
}
