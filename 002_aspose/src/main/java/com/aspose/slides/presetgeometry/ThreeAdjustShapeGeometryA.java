/*
 * Computes a shape outline from the shape size held in the context and three stored adjust values.
 * buildPath first clamps each adjust value against a limit built from width, height and their
 * hypot. The limit for adj3 depends on results derived from adj1 and adj2, so the clamping lines
 * must keep their order. The clamped values become lengths, radii, edges and angles, which feed
 * two closed subpaths and one open subpath in a single GeometryPath. setDefaultAdjustments
 * supplies starting values under the same three keys that buildPath reads.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class ThreeAdjustShapeGeometryA extends PresetShapeBase {
    /**
     * setDefaultAdjustments and buildPath both go through these constants, so the key written and
     * the key read always match.
     */
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";
    private static final String ADJ3_KEY = "adj3";

    public ThreeAdjustShapeGeometryA(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 71;
    }

    @Override
    public GeometryPath buildPath() {

        // The cap for adj2 is 50000 scaled by height over the hypot of width and height. With
        // width 300 and height 400 the hypot is 500, so the cap is 40000.
        double maxAdj2 = multiplyDivide(50000.0, getContext().getSize().getHeight(), MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        double adj2 = clamp(0.0, getAdjustValues().getValue(ADJ2_KEY), maxAdj2);
        // Unlike adj2 and adj3, adj1 only gets the fixed range 0 to 100000.
        double adj1 = clamp(0.0, getAdjustValues().getValue(ADJ1_KEY), 100000.0);
        // Adjust values act as fractions of 100000 of the hypot. In the 300 by 400 example, adj1
        // 25000 gives 125 and the clamped adj2 40000 gives 200.
        double adj1Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj1, 100000.0);
        double adj2Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj2, 100000.0);
        double lengthsQuarter = addDivide(adj1Length, adj2Length, 4.0);
        // arcRadius is half the height less a quarter of both lengths: 200 - (125 + 200) / 4 =
        // 118.75 in the example.
        double arcRadius = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, lengthsQuarter);
        double arcDiameter = multiplyDivide(arcRadius, 2.0, 1.0);
        // Takes the root of arcDiameter squared less adj1Length squared, then rescales it by width
        // over arcDiameter: sqrt(237.5² - 125²) ≈ 201.9, times 300 / 237.5 ≈ 255.1.
        double adj1Offset = multiplyDivide(MathHelper.sqrt(addSubtract(multiplyDivide(arcDiameter, arcDiameter, 1.0), 0.0, multiplyDivide(adj1Length, adj1Length, 1.0))), getContext().getSize().getWidth(), arcDiameter);
        // This cap needs adj1Offset, so it can only come after adj1 and adj2 are clamped. In the
        // example it is about 51000, which leaves the default 25000 unchanged.
        double maxAdj3 = multiplyDivide(100000.0, adj1Offset, MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        double adj3 = clamp(0.0, getAdjustValues().getValue(ADJ3_KEY), maxAdj3);
        double adj3Length = multiplyDivide(MathHelper.hypot(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj3, 100000.0);
        // Adds adj1Length to arcRadius, giving 118.75 + 125 = 243.75 in the example, which is
        // larger than arcRadius.
        double innerRadius = addSubtract(arcRadius, adj1Length, 0.0);
        // The root of width squared less adj3Length squared, scaled by arcRadius over width:
        // sqrt(300² - 125²) ≈ 272.7, times 118.75 / 300 ≈ 108.
        double adj3Offset = multiplyDivide(MathHelper.sqrt(addSubtract(multiplyDivide(getContext().getSize().getWidth(), getContext().getSize().getWidth(), 1.0), 0.0, multiplyDivide(adj3Length, adj3Length, 1.0))), arcRadius, getContext().getSize().getWidth());
        double outerEdge = addSubtract(arcRadius, adj3Offset, 0.0);
        double innerEdge = addSubtract(innerRadius, adj3Offset, 0.0);
        // Half the gap between adj2Length and adj1Length, which is 37.5 in the example. The two
        // head points below push outerEdge and innerEdge apart by this amount.
        double headOverhang = multiplyDivide(addSubtract(adj2Length, 0.0, adj1Length), 1.0, 2.0);
        double headOuterEdge = addSubtract(outerEdge, 0.0, headOverhang);
        double headInnerEdge = addSubtract(innerEdge, headOverhang, 0.0);
        double halfAdj2Length = multiplyDivide(adj2Length, 1.0, 2.0);
        double tipPosition = addSubtract(getContext().getSize().getHeight(), 0.0, halfAdj2Length);
        double headBase = addSubtract(getContext().getSize().getWidth(), 0.0, adj3Length);
        double headAngle = toAngle(adj3Length, adj3Offset);
        double negatedHeadAngle = addSubtract(0.0, 0.0, headAngle);
        double adj1Edge = addSubtract(getContext().getSize().getWidth(), 0.0, adj1Offset);
        double midRadius = addDivide(arcRadius, innerRadius, 2.0);
        double innerAngle = toAngle(adj1Offset, multiplyDivide(adj1Length, 1.0, 2.0));
        // 1.62E07, 1.08E07 and 5.4E06 are in ratio 3:2:1. These four values shift the toAngle
        // results by them to give start and sweep arguments for the quadTo calls.
        double threeQuarterPlusHeadAngle = addSubtract(1.62E07, headAngle, 0.0);
        double threeQuarterMinusInnerAngle = addSubtract(1.62E07, 0.0, innerAngle);
        double innerAngleMinusQuarter = addSubtract(innerAngle, 0.0, 5.4E06);
        double quarterPlusInnerAngle = addSubtract(5.4E06, innerAngle, 0.0);

        GeometryPath geometryPath = new GeometryPath(getContext());

        // First subpath: from tipPosition through the two head points on headBase, a sweep
        // starting at threeQuarterPlusHeadAngle by negatedHeadAngle, a line in to innerRadius, a
        // second sweep, then close.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 0, false, false);
        geometryPath.moveTo(tipPosition, getContext().getSize().getWidth());
        geometryPath.lineTo(headOuterEdge, headBase);
        geometryPath.lineTo(outerEdge, headBase);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, threeQuarterPlusHeadAngle, negatedHeadAngle);
        geometryPath.lineTo(innerRadius, 0.0);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, 1.62E07, headAngle);
        geometryPath.lineTo(headInnerEdge, headBase);
        geometryPath.close();

        // Second closed subpath, added with flag 2, runs from the midRadius/adj1Edge point by two
        // sweeps joined by a line.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 2, false, false);
        geometryPath.moveTo(midRadius, adj1Edge);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, threeQuarterMinusInnerAngle, innerAngleMinusQuarter);
        geometryPath.lineTo(0.0, getContext().getSize().getWidth());
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, 1.08E07, quarterPlusInnerAngle);
        geometryPath.close();

        // Open third subpath, added with flag 5 and true. It retraces both outlines, except that
        // its sweep from 1.08E07 covers 5.4E06 instead of quarterPlusInnerAngle.
        geometryPath.addArc(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 5, false, true);
        geometryPath.moveTo(midRadius, adj1Edge);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, threeQuarterMinusInnerAngle, innerAngleMinusQuarter);
        geometryPath.lineTo(0.0, getContext().getSize().getWidth());
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, 1.08E07, 5.4E06);
        geometryPath.lineTo(innerRadius, 0.0);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, 1.62E07, headAngle);
        geometryPath.lineTo(headInnerEdge, headBase);
        geometryPath.lineTo(tipPosition, getContext().getSize().getWidth());
        geometryPath.lineTo(headOuterEdge, headBase);
        geometryPath.lineTo(outerEdge, headBase);
        geometryPath.quadTo(getContext().getSize().getWidth(), arcRadius, threeQuarterPlusHeadAngle, negatedHeadAngle);

        // The bounds cover the full size from the origin, whatever the adjust values are.
        geometryPath.setBounds(new BoundingBox(0.0, 0.0, getContext().getSize().getHeight(), getContext().getSize().getWidth()));

        return geometryPath;
    }

    /**
     * These are stored unclamped. For any nonzero width, buildPath cuts adj2 below 50000, because
     * its cap 50000 * height / hypot is then under 50000.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
        adjustmentValues.addAdjustValue(ADJ1_KEY, 25000);
        adjustmentValues.addAdjustValue(ADJ2_KEY, 50000);
        adjustmentValues.addAdjustValue(ADJ3_KEY, 25000);
    }
}
