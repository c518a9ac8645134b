/*
 * Computes the outline of a curved band that follows concentric ellipses centred on the shape box,
 * with a point at one end, from five adjustments read through getAdjustValues() and the box size
 * from getContext(). buildPath pins the adjustments, derives the ellipse radii, places the band
 * ends and the tip by angle, and intersects the head's base line with the outer and inner
 * ellipses. It then emits one closed GeometryPath of lines and elliptical arcs with a text bounds
 * box. setDefaultAdjustments supplies the starting values under keys adj1 to adj5.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class FiveAdjustShape extends PresetShapeBase {
    private static final String adj1Key = "adj1";
    private static final String adj2Key = "adj2";
    private static final String adj3Key = "adj3";
    private static final String adj4Key = "adj4";
    private static final String adj5Key = "adj5";

    public FiveAdjustShape(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

    @Override
    public int getTypeId() {
        return 66;
    }

    @Override
    public GeometryPath buildPath() {
        // Each adjustment is pinned before use: adj5 to 0..25000, adj1 to 0..twice adj5 so the
        // band thickness y2 never exceeds 2z, and both angles to below 21600000. With a 200 by 100
        // box and the defaults the shorter side is 100, giving y2 = 12.5, z = 12.5, y1 = 6.25,
        // then x2 = 93.75, y3 = 43.75, x1 = 81.25, y4 = 31.25, x3 = 87.5, y5 = 37.5.
        double adj5Val = clamp(0,getAdjustValues().getValue(adj5Key),25000);
        double adj5Val_2 = multiplyDivide(adj5Val, 2, 1);
        double adj1Val = clamp(0,getAdjustValues().getValue(adj1Key),adj5Val_2);
        double adj3Val = clamp(1,getAdjustValues().getValue(adj3Key),21599999);
        double adj4Val = clamp(0,getAdjustValues().getValue(adj4Key),21599999);

        double y2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1Val, 100000);
        double z = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj5Val, 100000);
        double y1 = multiplyDivide(y2, 1, 2);
        // x2 and y3 are the outer ellipse radii, x1 and y4 the inner ones (smaller by y2), and x3
        // and y5 the radii of the midline halfway between, all about the box centre.
        double x2 = addSubtract(getContext().getSize().getWidth() / 2, y1, z);
        double y3 = addSubtract(getContext().getSize().getHeight() / 2, y1, z);
        double x1 = addSubtract(x2, 0, y2);
        double y4 = addSubtract(y3, 0, y2);
        double x3 = addSubtract(x1, y1, 0);
        double y5 = addSubtract(y4, y1, 0);

        // The point on the midline ellipse at angle adj3, relative to the centre, becomes xT, yT
        // in box coordinates and is the base point of the head.
        double x2Wr = scaleAngleSin(x3, adj3Val);
        double y2But = scaleAngle(y5, adj3Val);
        double x2target = cosAtan2(x3, y2But, x2Wr);
        double y1target = sinAtan2(y5, y2But, x2Wr);
        double xT = addSubtract(getContext().getSize().getWidth() / 2, x2target, 0.0);
        double yT = addSubtract(getContext().getSize().getHeight() / 2, y1target, 0.0);
        // maxWh is the smaller inner radius; comparing the squared coordinates of the adj3 point
        // with maxWh squared gives the angle gd2, measured back from adj3, which after wrapping as
        // gd3 limits how far adj2 can swing the tip.
        double maxWh = MathHelper.min(x1, y4);
        double x1T2 = multiplyDivide(x2target, x2target, 1);
        double y1T2 = multiplyDivide(y1target, y1target, 1);
        double d1 = multiplyDivide(maxWh, maxWh, 1);
        double dd =  addSubtract(x1T2, 0.0, d1);

        double dqF = multiplyDivide(multiplyDivide(dd, addSubtract(y1T2, 0, d1), x1T2), 1.0, y1T2);
        double dq = multiplyDivide(multiplyDivide(dd, 1, x2target), 1.0 , y1target);
        double result = addSubtract(1, 0, dqF);
        double dr = MathHelper.sqrt(result);
        double gd1 = addDivide(
                1, dr, dq);
        double gd2Pre = toAngle(1, gd1);
        // A negative angle from toAngle is wrapped by adding 21600000, the full turn used
        // throughout, before adj3 is subtracted.
        double gd2 = addSubtract(conditional(gd2Pre, gd2Pre, addSubtract(gd2Pre, 21600000.0, 0.0)), 0.0, adj3Val);

        double gd3 = conditional(gd2, gd2, addSubtract(gd2, 21600000.0, 0.0));
        // The negated magnitude of adj2 is kept between the negated sweep magnitude and 0, so adj2
        // of either sign, such as the default -1142319, sets the arrowhead angle.
        double gd4 = addSubtract(adj3Val, clamp(multiplyDivide(MathHelper.abs(conditional(addSubtract(gd3, 0.0, 10800000.0), addSubtract(gd3, 0.0, 21600000.0), gd3)), -1, 1),
                multiplyDivide(MathHelper.abs(getAdjustValues().getValue(adj2Key)), -1, 1), 0.0), 0.0);

        // The tip of the head lies on the midline ellipse at angle gd4.
        double x2But2 = scaleAngleSin(x3,gd4);
        double y2But2 = scaleAngle( y5,gd4);
        double x2target2 = cosAtan2(x3, y2But2, x2But2);
        double y1target2 = sinAtan2(y5, y2But2, x2But2);
        double xT2 = addSubtract(getContext().getSize().getWidth() / 2, x2target2, 0.0);
        double yT2 = addSubtract(getContext().getSize().getHeight() / 2, y1target2, 0.0);

        // Both corners of the band's far end sit at angle adj4, one on the outer ellipse (xT3,
        // yT3) and one on the inner (xT4, yT4); the path starts there.
        double x2Wr3 = scaleAngleSin(x2, adj4Val);
        double y2But3 = scaleAngle(y3, adj4Val);
        double x3target3 = cosAtan2(x2, y2But3, x2Wr3);
        double y1target3 = sinAtan2(y3, y2But3, x2Wr3);
        double xT3 = addSubtract(getContext().getSize().getWidth() / 2, x3target3, 0.0);
        double yT3 = addSubtract(getContext().getSize().getHeight() / 2, y1target3, 0.0);

        double x2Wr4 = scaleAngleSin(x1, adj4Val);
        double y2But4 = scaleAngle(y4, adj4Val);
        double x2target4 = cosAtan2(x1, y2But4, x2Wr4);
        double y1target4 = sinAtan2(y4, y2But4, x2Wr4);
        double xT4 = addSubtract(getContext().getSize().getWidth() / 2, x2target4, 0.0);
        double yT4 = addSubtract(getContext().getSize().getHeight() / 2, y1target4, 0.0);

        // Offsetting the base point xT, yT by z along angle gd4 in each direction gives fallback
        // outer and inner head corners; subtracting the half sizes moves them to centre-relative
        // coordinates for the intersection steps.
        double adj1ValBut = scaleAngle(z,gd4);
        double adj1ValWr = scaleAngleSin(z,gd4);
        double rightOuterWay = addSubtract(xT, adj1ValBut, 0.0);
        double downCenterOutWay = addSubtract(yT, adj1ValWr, 0.0);
        double adj1ValBut2 = scaleAngle(z,gd4);
        double adj1ValWr2 = scaleAngleSin(z,gd4);

        double rightInnerWay = addSubtract(xT, 0.0,adj1ValBut2);
        double downCenterInWay = addSubtract(yT, 0.0,adj1ValWr2);
        double rightOff = addSubtract(rightInnerWay, 0.0,getContext().getSize().getWidth()/2);
        double downOff = addSubtract(downCenterInWay, 0.0,getContext().getSize().getHeight()/2);
        double rightOutWayLeft = addSubtract(rightOuterWay, 0.0,getContext().getSize().getWidth()/2);
        double downCenterWayLeft = addSubtract(downCenterOutWay, 0.0,getContext().getSize().getHeight()/2);

        // Scaling x by min/x2 and y by min/y3 turns the outer ellipse into a circle of radius min,
        // so the line through the two offset corners can be met with the usual line-circle
        // formula; vX2, vY2 scale the chosen point back by x2/min and y3/min.
        double min = MathHelper.min(x2,y3);

        double rightOff1 = multiplyDivide(rightOff,min,x2);
        double downOff1 = multiplyDivide(downOff,min,y3);
        double rightOutWayLeftRes = multiplyDivide(rightOutWayLeft,min,x2);
        double downCenterWayLeftRes = multiplyDivide(downCenterWayLeft,min,y3);

        // intersection with the first ellipse
        double dx1 = addSubtract(rightOutWayLeftRes, 0.0, rightOff1);
        double dy1 = addSubtract(downCenterWayLeftRes, 0.0, downOff1);
        double dist1 = distance(dx1, dy1, 0.0);
        double det1 = addSubtract(multiplyDivide(rightOff1,downCenterWayLeftRes, 1),0.0,multiplyDivide(rightOutWayLeftRes,downOff1,1));

        double minSq = multiplyDivide(min,min,1);
        double distSq = multiplyDivide(dist1,dist1,1);

        // The discriminant is floored at 0 so the square root stays real when the line misses the
        // circle.
        double delta1 = MathHelper.sqrt(MathHelper.max(addSubtract(multiplyDivide(minSq,distSq,1),0.0,multiplyDivide(det1,det1,1)),0.0));

        // signRes is -1 when dy1 is negative and 1 otherwise, including when dy1 is zero.
        double signRes = conditional(multiplyDivide(dy1,-1,1), -1, 1);
        double xHoleY = multiplyDivide(multiplyDivide(signRes,dx1,1),delta1,1);

        double dd1 = multiplyDivide(det1,dy1,1);

        double dx3 = addDivide(dd1, xHoleY,distSq);
        double dy3 = multiplyDivide(addSubtract(dd1,0.0,xHoleY),1, distSq);

        double dx4 = multiplyDivide(MathHelper.sign(dy1),delta1,1);
        double dy4 = multiplyDivide(det1,dx1, -1);

        double dx5 = addDivide(dy4,dx4,distSq);
        double dy5 = multiplyDivide(addSubtract(dy4,0.0,dx4),1, distSq);

        double y6 = addSubtract(rightOutWayLeftRes,0.0, dx3);
        double x6 = addSubtract(rightOutWayLeftRes,0.0, dy3);
        double xE = addSubtract(downCenterWayLeftRes,0.0, dx5);
        double yE = addSubtract(downCenterWayLeftRes,0.0, dy5);

        // Of the two intersections, the one nearer the outer offset corner is kept: a_d12 is the
        // second candidate's distance minus the first's, and a positive value keeps the first.
        double ad_12 = distance(y6,xE, 0.0);
        double a_d12 = addSubtract(distance(x6,yE,0.0),0.0, ad_12);
        double vX1 = conditional(a_d12, dx3, dy3);
        double vY1 = conditional(a_d12, dx5, dy5);

        double vX2 = multiplyDivide(vX1, x2, min);
        double vY2 = multiplyDivide(vY1, y3, min);
        double xV = addSubtract(getContext().getSize().getWidth() / 2, vX2, 0.0);
        double yV = addSubtract(getContext().getSize().getHeight() / 2, vY2, 0.0);

        // intersection with the second ellipse
        double rightDOWN1 = multiplyDivide(rightOff, maxWh, x1);
        double rightUp1 = multiplyDivide(downOff, maxWh, y4);
        double rightDOWN2 = multiplyDivide(rightOutWayLeft, maxWh,  x1);
        double rightUp2 = multiplyDivide(downCenterWayLeft, maxWh, y4);

        double dxRight = addSubtract(rightDOWN2,0, rightDOWN1);
        double dyRight = addSubtract(rightUp2,0,rightUp1);
        double dr3 = distance(dxRight,dyRight,0.0);
        double d = addSubtract(multiplyDivide(rightDOWN1, rightUp2, 1),0,multiplyDivide(rightDOWN2,rightUp1,1));
        // The same line-circle step is repeated for the inner ellipse scaled by maxWh/x1 and
        // maxWh/y4, and the candidate nearer the inner offset corner is kept in dxResult_1,
        // dyResult_1 before dx9, dy9 scale it back.
        double dx1Center = multiplyDivide(maxWh,maxWh,1);
        double dy1Center = multiplyDivide(dr3,dr3,1);

        double drF = MathHelper.sqrt(MathHelper.max(addSubtract(multiplyDivide(dx1Center,dy1Center,1),0, multiplyDivide(d,d,1)),0));

        double center31 = multiplyDivide(signRes,dxRight,1);
        double center32 = multiplyDivide(center31,drF,1);

        double center4 = multiplyDivide(d,dyRight,1);

        double dxCenter = addDivide(center4 ,  center32, dy1Center);
        double dxCenterResult = multiplyDivide(addSubtract(center4 ,  0, center32), 1, dy1Center);

        double center5 = multiplyDivide(MathHelper.sign(dyRight), drF,1);
        double center6 = multiplyDivide(d, dxRight,-1);

        double dyCenter = addDivide(center6, center5, dy1Center);
        double dyCenterResult =  multiplyDivide(addSubtract(center6, 0, center5), 1, dy1Center);

        double dx3Center = addSubtract(rightDOWN1, 0,dxCenter);
        double dx6Center = addSubtract(rightDOWN1, 0,dxCenterResult);
        double dy3Center = addSubtract(rightUp1, 0,dyCenter);
        double dy6Center = addSubtract(rightUp1, 0,dyCenterResult);

        double adArc1 = distance(dx3Center, dy3Center, 0.0);
        double adArc2 = addSubtract(distance(dx6Center, dy6Center, 0.0), 0, adArc1);

        double dxResult_1 = conditional(adArc2, dxCenter, dxCenterResult);
        double dyResult_1 = conditional(adArc2, dyCenter, dyCenterResult);

        double dx9 = multiplyDivide(dxResult_1, x1, maxWh);
        double dy9 = multiplyDivide( dyResult_1,y4,maxWh);

        double xT_4 = addSubtract(getContext().getSize().getWidth() / 2, dx9, 0.0);
        double yT_4 = addSubtract(getContext().getSize().getHeight() / 2, dy9, 0.0);

        // arc angles
        double endAngle = toAngle(dx9, dy9);
        // The inner arc runs from adj4 back to the inner intersection: sweep is adj4 minus that
        // point's angle, wrapped to be non-negative, so outerStart equals adj4 or adj4 plus a full
        // turn and outerSweep is its negation.
        double endAngleNorm = conditional(endAngle, endAngle, addSubtract(endAngle, 21600000.0, 0.0));
        double sweepRaw = addSubtract(adj4Val, 0.0, endAngleNorm);
        double sweep = conditional(sweepRaw, sweepRaw, addSubtract(sweepRaw, 21600000.0, 0.0));
        double outerStart = addSubtract(endAngleNorm, sweep, 0.0);
        double outerSweep = addSubtract(0.0, 0.0, sweep);

        // gapCheck is half the distance between the two intersections minus z; when it is positive
        // the head's base uses the intersections, otherwise the offset corners built from z.
        double gapCheck = addSubtract(multiplyDivide(distance(addSubtract(xV, 0.0, xT_4), addSubtract(yV, 0.0, yT_4), 0.0), 1, 2), 0.0, z);
        double xOuterEnd = conditional(gapCheck, xV, rightOuterWay);
        double yOuterEnd = conditional(gapCheck, yV, downCenterOutWay);
        double xInnerEnd = conditional(gapCheck, xT_4, rightInnerWay);
        double yInnerEnd = conditional(gapCheck, yT_4, downCenterInWay);

        double innerAngle = toAngle(vX2, vY2);
        // The outer arc goes from the outer intersection back to adj4: that point's angle minus
        // adj4 is wrapped to be zero or negative, so innerSweepAngle is zero or positive.
        double innerSweepRaw = addSubtract(conditional(innerAngle, innerAngle, addSubtract(innerAngle, 21600000.0, 0.0)), 0.0, adj4Val);
        double innerSweep = conditional(innerSweepRaw, addSubtract(innerSweepRaw, 0.0, 21600000.0), innerSweepRaw);
        double innerStart = addSubtract(adj4Val, innerSweep, 0.0);
        double innerSweepAngle = addSubtract(0.0, 0.0, innerSweep);

        double x2Wr5 = scaleAngleSin(x3, adj4Val);
        double y2But5 = scaleAngle(y5, adj4Val);
        double x2target5 = cosAtan2(x3, y2But5, x2Wr5);
        double y1target5 = sinAtan2(y5, y2But5, x2Wr5);
        // these results are not used by the path
        addSubtract(getContext().getSize().getWidth() / 2, x2target5, 0.0);
        addSubtract(getContext().getSize().getHeight() / 2, y1target5, 0.0);
        addSubtract(adj4Val, 5400000.0, 0.0);
        addSubtract(gd4, 0.0, 5400000.0);
        addSubtract(gd4, 10800000.0, 0.0);

        // The text bounds extend from the centre by the outer radii scaled at angle 2700000, an
        // eighth of the 21600000 turn.
        double insetX = scaleAngle(x2, 2700000.0);
        double insetY = scaleAngleSin(y3, 2700000.0);
        double boundLeft = addSubtract(getContext().getSize().getWidth() / 2, 0.0, insetX);
        double boundRight = addSubtract(getContext().getSize().getWidth() / 2, insetX, 0.0);
        double boundTop = addSubtract(getContext().getSize().getHeight() / 2, 0.0, insetY);
        double boundBottom = addSubtract(getContext().getSize().getHeight() / 2, insetY, 0.0);

        GeometryPath newPath = new GeometryPath(getContext());
        newPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The outline goes from the outer to the inner end at adj4, along the inner ellipse,
        // across the head's base and tip, then back along the outer ellipse before closing.
        newPath.moveTo(xT3,yT3);
        newPath.lineTo(xT4,yT4);
        newPath.quadTo(y4,x1,outerStart,outerSweep);
        newPath.lineTo(xInnerEnd,yInnerEnd);
        newPath.lineTo(xT2,yT2);
        newPath.lineTo(xOuterEnd,yOuterEnd);
        newPath.lineTo(xV,yV);
        newPath.quadTo(y3,x2,innerStart,innerSweepAngle);
        newPath.close();

        newPath.setBounds(new BoundingBox(boundLeft, boundTop, boundRight, boundBottom));
        return newPath;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(adj1Key, 12500.0);
        values.addAdjustValue(adj2Key, -1142319.0);
        values.addAdjustValue(adj3Key, 1142319.0);
        // adj4 starts at 10800000, half of the 21600000 turn, while adj2 and adj3 start with equal
        // magnitude and opposite sign.
        values.addAdjustValue(adj4Key, 10800000.0);
        values.addAdjustValue(adj5Key, 12500.0);
    }
}
