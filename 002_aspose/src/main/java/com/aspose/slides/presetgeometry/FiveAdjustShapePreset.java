/*
 * Builds one closed outline of a curved arrow. The arrow is a band between an outer and an inner
 * ellipse, running from a tail at adj4 - adj2 round to a tip at adj3 + adj2 on the middle ellipse,
 * with a head whose half width is set by adj5. buildPath clamps the five adjust values in
 * dependency order (adj5 before adj1, adj3 before adj2). It then derives every point and angle
 * from those values and the box size in one pass, and only afterwards emits the path. Angles use
 * the scale in which a full turn is 360 * 60000 = 21600000.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.presetgeometry.PresetGeometry2.AdjustValueWriter;

public class FiveAdjustShapePreset extends PresetShapeBase {
    /**
     * Keys shared by setDefaultAdjustments and buildPath; a value stored under one string is only
     * seen when read under the same string.
     */
    private static final String adj1Key = "adj1";
    private static final String adj2Key = "adj2";
    private static final String adj3Key = "adj3";
    private static final String adj4Key = "adj4";
    private static final String adj5Key = "adj5";

    public FiveAdjustShapePreset(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 67;
    }

    @Override
    public GeometryPath buildPath() {
        // clamp takes lower bound, value and upper bound in that order in every call here. adj5 is
        // clamped first because it sets maxAdj1: with adj5 12500 the cap is 25000, so an adj1 of
        // 40000 is cut to 25000 while the default 12500 passes unchanged.
        double adj5 = clamp(0, this.getAdjustValues().getValue(adj5Key), 25000);
        double maxAdj1 = multiplyDivide(adj5, 2, (double) (1));
        double adj1 = clamp(0, this.getAdjustValues().getValue(adj1Key), maxAdj1);
        // adj3 and adj4 are angles kept below one full turn; adj3 has a lower bound of 1 rather
        // than 0.
        double adj3 = clamp(1, this.getAdjustValues().getValue(adj3Key), 21599999.0);
        double adj4 = clamp(0, this.getAdjustValues().getValue(adj4Key), 21599999.0);
        // Both thicknesses scale with the shorter side of the bounds. A 1000 by 1000 box has a
        // shorter side of 1000, so adj1 12500 gives pang 125, and adj5 12500 gives dhi
        // 125 as well.
        double pang = multiplyDivide(Math.min(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), adj1, 100000);
        double dhi = multiplyDivide(Math.min(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), adj5, (double) (100000));
        // ds is half of pang, so the middle ellipse sits halfway through the band. With the
        // numbers above, the outer radius is 500 + 62.5 - 125 = 437.5, the inner 312.5 and the
        // middle 375.
        double ds = multiplyDivide(pang, 1, (double) (2));
        // Radii of the outer, inner and middle ellipses
        double outerRadiusX = addSubtract(this.getContext().getSize().getWidth() / 2.0, ds, dhi);
        double outerRadiusY = addSubtract(this.getContext().getSize().getHeight() / 2.0, ds, dhi);
        double innerRadiusX = addSubtract(outerRadiusX, 0, pang);
        double innerRadiusY = addSubtract(outerRadiusY, 0, pang);
        // x1 and y1, the middle radii, serve every point on the band's centre line: the end at
        // adj3, the tip, the start at adj4 and the tail.
        double x1 = addSubtract(innerRadiusX, ds, 0);
        double y1 = addSubtract(innerRadiusY, ds, 0);
        // Point on the middle ellipse at adj3
        double endAngleX = scaleAngleSin(x1, adj3);
        double endAngleY = scaleAngle(y1, adj3);
        // The same four calls recur for each point on an ellipse below; endDx and endDy are
        // offsets from the centre, which the next two lines add to half the width and height.
        double endDx = cosAtan2(x1, endAngleY, endAngleX);
        double endDy = sinAtan2(y1, endAngleY, endAngleX);
        double x2 = addSubtract(this.getContext().getSize().getWidth() / 2.0, endDx, 0);
        double y2 = addSubtract(this.getContext().getSize().getHeight() / 2.0, endDy, 0);
        // Upper limit of adj2
        double dxh = Math.min(innerRadiusX, innerRadiusY);
        // sx, sy and sr are the squares of endDx, endDy and dxh; rootArg and tangentRatio combine
        // them into tangentAngle, which is used only to bound adj2.
        double sx = multiplyDivide(endDx, endDx, (double) (1));
        double sy = multiplyDivide(endDy, endDy, (double) (1));
        double sr = multiplyDivide(dxh, dxh, (double) (1));
        double ssx = addSubtract(sx, 0, sr);
        double rootArg = addSubtract(1, 0, multiplyDivide(multiplyDivide(ssx, addSubtract(sy, 0, sr), sx), 1, (sy)));
        double tangentRatio = addDivide(1, MathHelper.squareRoot(rootArg), multiplyDivide(multiplyDivide(ssx, 1, (endDx)), 1, (endDy)));
        double tangentAngle = toAngle(1, tangentRatio);
        // conditional(a, a, a + full turn) keeps an angle that is zero or more and otherwise adds
        // 360 * 60000, so -5400000 becomes 16200000; the same pattern recurs for the angles below.
        double normalizedAngle = conditional(tangentAngle, tangentAngle, addSubtract(tangentAngle, 360 * 60000, 0));

        double angleDelta = addSubtract(normalizedAngle, 0, adj3);
        double normalizedDelta = conditional(angleDelta, angleDelta, addSubtract(angleDelta, 360 * 60000, 0));
        // maxAdj2 is the gap from adj3 to the tangent angle, folded into a half turn. A gap of
        // 20000000 exceeds 180 * 60000, so it is measured the other way as |20000000 - 21600000| =
        // 1600000.
        double maxAdj2 = MathHelper.absolute(conditional(addSubtract(normalizedDelta, 0, 180 * 60000), addSubtract(normalizedDelta, 0, 360 * 60000), normalizedDelta));

        // adj2 can only be clamped once maxAdj2 exists; it is added to adj3 for the tip and taken
        // off adj4 for the tail.
        double adj2 = clamp(0, this.getAdjustValues().getValue(adj2Key), maxAdj2);
        // Arrow head on the middle ellipse at adj3 + adj2
        double headAngle = addSubtract(adj3, adj2, 0);
        // With the defaults the tip angle is 20457681 + 1142319 = 21600000, exactly one full turn.
        double headAngleX = scaleAngleSin(x1, headAngle);
        double headAngleY = scaleAngle(y1, headAngle);
        double headDx = cosAtan2(x1, headAngleY, headAngleX);
        double headDy = sinAtan2(y1, headAngleY, headAngleX);
        double x3 = addSubtract(this.getContext().getSize().getWidth() / 2.0, headDx, 0);
        double y3 = addSubtract(this.getContext().getSize().getHeight() / 2.0, headDy, 0);
        // x4, y4 and x5, y5 lie dhi from the base point x2, y2 on opposite sides, along the
        // headAngle direction, giving the head's two corners. x6 to y7 then make those corners
        // relative to the box centre.
        double headOffsetX = scaleAngle(dhi, headAngle);
        double headOffsetY = scaleAngleSin(dhi, headAngle);
        double x4 = addSubtract(x2, headOffsetX, 0);
        double y4 = addSubtract(y2, headOffsetY, 0);
        double headOffsetX2 = scaleAngle(dhi, headAngle);
        double headOffsetY2 = scaleAngleSin(dhi, headAngle);
        double x5 = addSubtract(x2, 0, headOffsetX2);
        double y5 = addSubtract(y2, 0, headOffsetY2);
        double x6 = addSubtract(x5, 0, this.getContext().getSize().getWidth() / 2.0);
        double y6 = addSubtract(y5, 0, this.getContext().getSize().getHeight() / 2.0);
        double x7 = addSubtract(x4, 0, this.getContext().getSize().getWidth() / 2.0);
        double y7 = addSubtract(y4, 0, this.getContext().getSize().getHeight() / 2.0);
        // Intersection of the arrow head edge with the outer ellipse
        double th = MathHelper.hypot(outerRadiusX, outerRadiusY);
        // Scaling by th over each radius turns the outer ellipse into a circle of radius th, so a
        // line–circle intersection can be used; x14 and y14 scale the chosen point back to the
        // ellipse.
        double outerX1 = multiplyDivide(x6, th, outerRadiusX);
        double outerY1 = multiplyDivide(y6, th, outerRadiusY);
        double outerX2 = multiplyDivide(x7, th, outerRadiusX);
        double outerY2 = multiplyDivide(y7, th, outerRadiusY);
        double outerDx = addSubtract(outerX2, 0, outerX1);
        double outerDy = addSubtract(outerY2, 0, outerY1);
        double outerLength = distance(outerDx, outerDy, 0);
        double outerCross = addSubtract(multiplyDivide(outerX1, outerY2, 1), 0, multiplyDivide(outerX2, outerY1, 1));
        double thSquared = multiplyDivide(th, th, 1);
        double outerLengthSquared = multiplyDivide(outerLength, outerLength, 1);
        // k is the square root of th squared times the squared segment length, minus the squared
        // cross product. maxOf with 0 keeps a segment that misses the circle from giving the root
        // a negative argument.
        double k = MathHelper.squareRoot(MathHelper.maxOf(addSubtract(multiplyDivide(thSquared, outerLengthSquared, 1), 0, multiplyDivide(outerCross, outerCross, 1)), 0));
        // sgn is -1 when outerDy is zero or negative and 1 otherwise; the inner intersection below
        // reuses this same sign.
        double sgn = conditional(multiplyDivide(outerDy, -1, 1), -1, 1);
        double pn1a = multiplyDivide(multiplyDivide(sgn, outerDx, 1), k, 1);
        double pn1b = multiplyDivide(outerCross, outerDy, 1);
        double p1x = addDivide(pn1b, pn1a, outerLengthSquared);
        double p1y = multiplyDivide(addSubtract(pn1b, 0, pn1a), 1, outerLengthSquared);
        double pn2a = multiplyDivide(MathHelper.absolute(outerDy), k, 1);
        double pn2b = multiplyDivide(outerCross, outerDx, -1);
        double p2x = addDivide(pn2b, pn2a, outerLengthSquared);
        double p2y = multiplyDivide(addSubtract(pn2b, 0, pn2a), 1, outerLengthSquared);
        double dxC1 = addSubtract(outerX2, 0, p1x);
        double dxC2 = addSubtract(outerX2, 0, p1y);
        double dyC1 = addSubtract(outerY2, 0, p2x);
        double dyC2 = addSubtract(outerY2, 0, p2y);
        // distDiff compares the distance from (outerX2, outerY2) to (p1x, p2x) with the distance
        // to (p1y, p2y). x13 and y13 take the first pair when it is nearer or tied, and the second
        // otherwise.
        double distC1 = distance(dxC1, dyC1, 0);
        double distDiff = addSubtract(distance(dxC2, dyC2, 0), 0, distC1);
        double x13 = conditional(distDiff, p1x, p1y);
        double y13 = conditional(distDiff, p2x, p2y);
        double x14 = multiplyDivide(x13, outerRadiusX, th);
        double y14 = multiplyDivide(y13, outerRadiusY, th);
        double x15 = addSubtract(this.getContext().getSize().getWidth() / 2.0, x14, 0);
        double y15 = (addSubtract(this.getContext().getSize().getHeight() / 2.0, y14, 0));
        // Intersection of the arrow head edge with the inner ellipse
        double x8 = multiplyDivide(x6, dxh, innerRadiusX);
        double y8 = multiplyDivide(y6, dxh, innerRadiusY);
        double x9 = multiplyDivide(x7, dxh, innerRadiusX);
        double y9 = multiplyDivide(y7, dxh, innerRadiusY);
        double innerDx = addSubtract(x9, 0, x8);
        double innerDy = addSubtract(y9, 0, y8);
        double innerLength = distance(innerDx, innerDy, 0);
        double innerCross = addSubtract(multiplyDivide(x8, y9, 1), 0, multiplyDivide(x9, y8, 1));
        double dxhSquared = multiplyDivide(dxh, dxh, 1);
        double innerLengthSquared = multiplyDivide(innerLength, innerLength, 1);
        double innerRoot = MathHelper.squareRoot(MathHelper.maxOf(addSubtract(multiplyDivide(dxhSquared, innerLengthSquared, 1), 0, multiplyDivide(innerCross, innerCross, 1)), 0));
        double qn1a = multiplyDivide(multiplyDivide(sgn, innerDx, 1), innerRoot, 1);
        double qn1b = multiplyDivide(innerCross, innerDy, 1);
        double q1x = addDivide(qn1b, qn1a, innerLengthSquared);
        double q1y = multiplyDivide(addSubtract(qn1b, 0, qn1a), 1, innerLengthSquared);
        double qn2a = multiplyDivide(MathHelper.absolute(innerDy), innerRoot, 1);
        double qn2b = multiplyDivide(innerCross, innerDx, -1);
        double q2x = addDivide(qn2b, qn2a, innerLengthSquared);
        double q2y = multiplyDivide(addSubtract(qn2b, 0, qn2a), 1, innerLengthSquared);
        double dxD1 = addSubtract(x8, 0, q1x);
        double dxD2 = addSubtract(x8, 0, q1y);
        double dyD1 = addSubtract(y8, 0, q2x);
        double dyD2 = addSubtract(y8, 0, q2y);
        double distD1 = distance(dxD1, dyD1, 0);
        double innerDistDiff = addSubtract(distance(dxD2, dyD2, 0), 0, distD1);
        double innerPointX = conditional(innerDistDiff, q1x, q1y);
        double innerPointY = conditional(innerDistDiff, q2x, q2y);
        double innerOffsetX = multiplyDivide(innerPointX, innerRadiusX, dxh);
        double innerOffsetY = multiplyDivide(innerPointY, innerRadiusY, dxh);
        double innerTangentX = addSubtract(this.getContext().getSize().getWidth() / 2.0, innerOffsetX, 0);
        double innerTangentY = addSubtract(this.getContext().getSize().getHeight() / 2.0, innerOffsetY, 0);
        // Points on the middle ellipse at adj4 and adj4 - adj2
        double startAngleX = scaleAngleSin(x1, adj4);
        double startAngleY = scaleAngle(y1, adj4);
        double startDx = cosAtan2(x1, startAngleY, startAngleX);
        double startDy = sinAtan2(y1, startAngleY, startAngleX);
        double startX = addSubtract(this.getContext().getSize().getWidth() / 2.0, startDx, 0);
        double startY = addSubtract(this.getContext().getSize().getHeight() / 2.0, startDy, 0);
        // With the defaults the tail angle is 11942319 - 1142319 = 10800000, half a turn from the
        // tip.
        double tailAngle = addSubtract(adj4, 0, adj2);
        double tailAngleX = scaleAngleSin(x1, tailAngle);
        double tailAngleY = scaleAngle(y1, tailAngle);
        double tailDx = cosAtan2(x1, tailAngleY, tailAngleX);
        double tailDy = sinAtan2(y1, tailAngleY, tailAngleX);
        double tailX = addSubtract(this.getContext().getSize().getWidth() / 2.0, tailDx, 0);
        double tailY = addSubtract(this.getContext().getSize().getHeight() / 2.0, tailDy, 0);
        double tailOffsetX = scaleAngle(dhi, tailAngle);
        double tailOffsetY = scaleAngleSin(dhi, tailAngle);
        double startOuterX = addSubtract(startX, tailOffsetX, 0);
        double startOuterY = addSubtract(startY, tailOffsetY, 0);
        double tailOffsetX2 = scaleAngle(dhi, tailAngle);
        double tailOffsetY2 = scaleAngleSin(dhi, tailAngle);
        double startInnerX = addSubtract(startX, 0, tailOffsetX2);
        double startInnerY = addSubtract(startY, 0, tailOffsetY2);
        // tangentGap is half the distance between the outer and inner intersection points, minus
        // dhi; points 300 apart with dhi 125 give 25. When the gap is zero or more the joins use
        // the intersections, otherwise the head corners x4, y4 and x5, y5.
        double tangentGap = addSubtract(multiplyDivide(distance(addSubtract(x15, 0, innerTangentX), addSubtract(y15, 0, innerTangentY), 0), 1, 2), 0, dhi);
        double outerJoinX = conditional(tangentGap, x15, x4);
        double outerJoinY = conditional(tangentGap, y15, y4);
        double innerJoinX = conditional(tangentGap, innerTangentX, x5);
        double innerJoinY = conditional(tangentGap, innerTangentY, y5);
        // Start and sweep angles of the outer and inner arcs
        double outerTangentAngle = toAngle(x14, y14);
        // The outer arc ends at the angle of x14, y14 and starts as far before adj4 as that end
        // lies past adj3, so both ends are offset alike. Its sweep is the end minus the start,
        // lifted into one full turn.
        double outerEndAngle = conditional(outerTangentAngle, outerTangentAngle, addSubtract(outerTangentAngle, 21600000, 0));
        double outerAngleDelta = addSubtract(outerEndAngle, 0, adj3);
        double outerStartRaw = addSubtract(adj4, 0, conditional(outerAngleDelta, outerAngleDelta, addSubtract(outerAngleDelta, 21600000, 0)));
        double outerStartAngle = conditional(outerStartRaw, outerStartRaw, addSubtract(outerStartRaw, 21600000, 0));
        double outerSweepRaw = addSubtract(outerEndAngle, 0, outerStartAngle);
        double outerSweep = conditional(outerSweepRaw, outerSweepRaw, addSubtract(outerSweepRaw, 21600000, 0));
        double innerTangentAngle = toAngle(innerOffsetX, innerOffsetY);
        // The inner arc is traced back toward the tail: a raw sweep of zero or more has a full
        // turn taken off, so 0 becomes -21600000 and the sweep is never positive.
        double innerStartAngle = conditional(innerTangentAngle, innerTangentAngle, addSubtract(innerTangentAngle, 21600000, 0));
        double innerAngleDelta = addSubtract(innerStartAngle, 0, adj3);
        double innerEndRaw = addSubtract(adj4, 0, conditional(innerAngleDelta, addSubtract(innerAngleDelta, 0, 21600000), innerAngleDelta));
        double innerEndShifted = addSubtract(innerEndRaw, 0, 21600000);
        double innerEndAngle = conditional(innerEndShifted, innerEndShifted, innerEndRaw);
        double innerSweepRaw = addSubtract(innerEndAngle, 0, innerStartAngle);
        double innerSweep = conditional(innerSweepRaw, addSubtract(innerSweepRaw, 0, 21600000), innerSweepRaw);
        // outerArcX, outerArcY is where the outer arc begins and innerArcX, innerArcY is where the
        // inner arc ends; the path draws a line to the first just before the outer arc.
        double outerArcAngleX = scaleAngleSin(outerRadiusX, outerStartAngle);
        double outerArcAngleY = scaleAngle(outerRadiusY, outerStartAngle);
        double outerArcDx = cosAtan2(outerRadiusX, outerArcAngleY, outerArcAngleX);
        double outerArcDy = sinAtan2(outerRadiusY, outerArcAngleY, outerArcAngleX);
        double outerArcX = addSubtract(this.getContext().getSize().getWidth() / 2.0, outerArcDx, 0);
        double outerArcY = addSubtract(this.getContext().getSize().getHeight() / 2.0, outerArcDy, 0);
        double innerArcAngleX = scaleAngleSin(innerRadiusX, innerEndAngle);
        double innerArcAngleY = scaleAngle(innerRadiusY, innerEndAngle);
        double innerArcDx = cosAtan2(innerRadiusX, innerArcAngleY, innerArcAngleX);
        double innerArcDy = sinAtan2(innerRadiusY, innerArcAngleY, innerArcAngleX);
        double innerArcX = addSubtract(this.getContext().getSize().getWidth() / 2.0, innerArcDx, 0);
        double innerArcY = addSubtract(this.getContext().getSize().getHeight() / 2.0, innerArcDy, 0);
        // The tail-side joins use the same tangentGap test as the head side, falling back to the
        // start corners startOuter and startInner.
        double startOuterJoinX = conditional(tangentGap, outerArcX, startOuterX);
        double startOuterJoinY = conditional(tangentGap, outerArcY, startOuterY);
        double startInnerJoinX = conditional(tangentGap, innerArcX, startInnerX);
        double startInnerJoinY = conditional(tangentGap, innerArcY, startInnerY);
        addSubtract(tailAngle, 0, 5400000);
        addSubtract(headAngle, 5400000, 0);
        addSubtract(headAngle, 10800000, 0);
        addSubtract(tailAngle, 10800000, 0);
        // Bounding box from the outer ellipse
        double boundsOffsetX = scaleAngle(outerRadiusX, 2700000);
        double boundsOffsetY = scaleAngleSin(outerRadiusY, 2700000);
        double left = addSubtract(this.getContext().getSize().getWidth() / 2.0, 0, boundsOffsetX);
        double right = addSubtract(this.getContext().getSize().getWidth() / 2.0, boundsOffsetX, 0);
        double top = addSubtract(this.getContext().getSize().getHeight() / 2.0, 0, boundsOffsetY);
        double bottom = addSubtract(this.getContext().getSize().getHeight() / 2.0, boundsOffsetY, 0);
        // The outline runs from the tail to the outer join and along the outer arc, then out to
        // the outer head corner and the tip x3, y3. From there it goes back to the inner corner,
        // along the inner arc, and closes.
        GeometryPath path = new GeometryPath(this.getContext());
        path.addArc(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(tailX, tailY);
        path.lineTo(startOuterJoinX, startOuterJoinY);
        path.lineTo(outerArcX, outerArcY);
        // quadTo receives the vertical radius, the horizontal radius, the start angle and the
        // sweep; the inner arc call below uses the same order.
        path.quadTo(outerRadiusY, outerRadiusX, outerStartAngle, outerSweep);
        path.lineTo(outerJoinX, outerJoinY);
        path.lineTo(x3, y3);
        path.lineTo(innerJoinX, innerJoinY);
        path.lineTo(innerTangentX, innerTangentY);
        path.quadTo(innerRadiusY, innerRadiusX, innerStartAngle, innerSweep);
        path.lineTo(startInnerJoinX, startInnerJoinY);
        path.close();
        path.setBounds(new BoundingBox(left, top, right, bottom));
        return path;
    }

    /**
     * adj1 and adj5 both take 12.5% of the shorter side, so in a 1000 by 1000 box the band is 125
     * thick and each head corner sits 125 from the base point.
     */
    @Override
    protected void setDefaultAdjustments(AdjustmentValues context) {
        context.addAdjustValue(adj1Key, 12500.0);
        context.addAdjustValue(adj2Key, 1142319.0);
        context.addAdjustValue(adj3Key, 20457681.0);
        context.addAdjustValue(adj4Key, 11942319.0);
        context.addAdjustValue(adj5Key, 12500.0);
    }
}
