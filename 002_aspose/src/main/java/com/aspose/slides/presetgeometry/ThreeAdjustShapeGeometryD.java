/*
 * Builds a shape outline from the context size and three adjust values. adj2 gets a height-based
 * cap, adj1 gets the fixed range 0 to 100000, and adj3 gets a cap derived from adj1Offset, so adj3
 * must be clamped last. The resulting lengths, arcRadius, innerRadius, edges and angles feed two
 * closed subpaths and one open subpath in a single GeometryPath. setDefaultAdjustments supplies
 * the starting values read through the same keys.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class ThreeAdjustShapeGeometryD extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";
    private static final String ADJ3_KEY = "adj3";

    public ThreeAdjustShapeGeometryD(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 70;
    }

    @Override
    public GeometryPath buildPath() {

        // With width 300 and height 400 the hypot is 500, so the cap is 50000 * 400 / 500 = 40000.
        double maxAdj2 = multiplyDivide(50000.0, getContext().getSize().getHeight(), MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        double adj2 = clamp(0.0, getAdjustValues().getValue(ADJ2_KEY), maxAdj2);
        // adj1 is not tied to adj2 here, so adj1Length may exceed adj2Length and make headOverhang
        // negative.
        double adj1 = clamp(0.0, getAdjustValues().getValue(ADJ1_KEY), 100000.0);
        double adj1Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj1, 100000.0);
        double adj2Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj2, 100000.0);
        double lengthsQuarter = addDivide(adj1Length, adj2Length, 4.0);
        // Half the height less (125 + 200) / 4 in the example, giving 118.75.
        double arcRadius = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, lengthsQuarter);
        double arcDiameter = multiplyDivide(arcRadius, 2.0, 1.0);
        double adj1Offset = multiplyDivide(MathHelper.sqrt(addSubtract(multiplyDivide(arcDiameter, arcDiameter, 1.0), 0.0, multiplyDivide(adj1Length, adj1Length, 1.0))), getContext().getSize().getWidth(), arcDiameter);
        double maxAdj3 = multiplyDivide(100000.0, adj1Offset, MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        double adj3 = clamp(0.0, getAdjustValues().getValue(ADJ3_KEY), maxAdj3);
        double adj3Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj3, 100000.0);
        // arcRadius plus adj1Length: 118.75 + 125 = 243.75 in the example.
        double innerRadius = addSubtract(arcRadius, adj1Length, 0.0);
        double adj3Offset = multiplyDivide(MathHelper.sqrt(addSubtract(multiplyDivide(getContext().getSize().getWidth(), getContext().getSize().getWidth(), 1.0), 0.0, multiplyDivide(adj3Length, adj3Length, 1.0))), arcRadius, getContext().getSize().getWidth());
        double outerEdge = addSubtract(arcRadius, adj3Offset, 0.0);
        double innerEdge = addSubtract(innerRadius, adj3Offset, 0.0);
        double headOverhang = multiplyDivide(addSubtract(adj2Length, 0.0, adj1Length), 1.0, 2.0);
        double headOuterEdge = addSubtract(outerEdge, 0.0, headOverhang);
        double headInnerEdge = addSubtract(innerEdge, headOverhang, 0.0);
        double halfAdj2Length = multiplyDivide(adj2Length, 1.0, 2.0);
        double tipPosition = addSubtract(getContext().getSize().getHeight(), 0.0, halfAdj2Length);
        // headBase is adj3Length measured from zero.
        double headBase = addSubtract(0.0, adj3Length, 0.0);
        double headAngle = toAngle(adj3Length, adj3Offset);
        addSubtract(0.0, 0.0, headAngle);
        // adj1Edge and midRadius give the start point of the open subpath. midRadius is (118.75 +
        // 243.75) / 2 = 181.25 in the example.
        double adj1Edge = addSubtract(0.0, adj1Offset, 0.0);
        double midRadius = addDivide(arcRadius, innerRadius, 2.0);
        double innerAngle = toAngle(adj1Offset, multiplyDivide(adj1Length, 1.0, 2.0));
        double innerMinusHeadAngle = addSubtract(innerAngle, 0.0, headAngle);
        addSubtract(0.0, 0.0, innerMinusHeadAngle);
        // Start angles are 5.4E06 less headAngle or less innerAngle. Sweeps are innerAngle and
        // headAngle added together or subtracted.
        double quarterMinusHeadAngle = addSubtract(5.4E06, 0.0, headAngle);
        double headPlusInnerAngle = addSubtract(headAngle, innerAngle, 0.0);
        double quarterMinusInnerAngle = addSubtract(5.4E06, 0.0, innerAngle);

        GeometryPath geometryPath = new GeometryPath(getContext());

        // First closed subpath: from the tip at (tipPosition, 0) through the inner head points,
        // two sweeps, then the outer head point.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 0, false, false);
        geometryPath.moveTo(tipPosition, 0.0);
        geometryPath.lineTo(headInnerEdge, headBase);
        geometryPath.lineTo(innerEdge, headBase);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, quarterMinusHeadAngle, headPlusInnerAngle);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, quarterMinusInnerAngle, innerMinusHeadAngle);
        geometryPath.lineTo(headOuterEdge, headBase);
        geometryPath.close();

        // Second closed subpath, added with flag 2, uses fixed angles only: from 5.4E06 by 5.4E06,
        // then from 1.08E07 by -5.4E06.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 2, false, false);
        geometryPath.moveTo(arcRadius, getContext().getSize().getWidth());
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, 5.4E06, 5.4E06);
        geometryPath.lineTo(adj1Length, 0.0);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, 1.08E07, -5.4E06);
        geometryPath.close();

        // Open third subpath with flag 5 and true. It starts at (midRadius, adj1Edge), a point
        // neither closed subpath uses, then traces the head and the second subpath's arcs.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 5, false, true);
        geometryPath.moveTo(midRadius, adj1Edge);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, quarterMinusInnerAngle, innerMinusHeadAngle);
        geometryPath.lineTo(headOuterEdge, headBase);
        geometryPath.lineTo(tipPosition, 0.0);
        geometryPath.lineTo(headInnerEdge, headBase);
        geometryPath.lineTo(innerEdge, headBase);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, quarterMinusHeadAngle, headAngle);
        geometryPath.lineTo(arcRadius, getContext().getSize().getWidth());
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, 5.4E06, 5.4E06);
        geometryPath.lineTo(adj1Length, 0.0);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, 1.08E07, -5.4E06);

        geometryPath.setBounds(new BoundingBox(0.0, 0.0, getContext().getSize().getHeight(), getContext().getSize().getWidth()));

        return geometryPath;
    }

    /**
     * Stored unclamped. For any nonzero width, buildPath lowers adj2 below 50000, because the cap
     * 50000 * height / hypot is then less than 50000.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
        adjustmentValues.addAdjustValue(ADJ1_KEY, 25000);
        adjustmentValues.addAdjustValue(ADJ2_KEY, 50000);
        adjustmentValues.addAdjustValue(ADJ3_KEY, 25000);
    }
}
