/*
 * Builds one closed outline of an arrow that rises from the bottom-left, turns through a rounded
 * bend and runs right to a triangular head whose tip touches the right edge. Four adjustments set
 * the shaft width, the head half-width, the head length and the bend radius. Each is read from the
 * shared adjustment values and scaled by the shorter side of the context size. buildPath clamps
 * them in dependency order before computing coordinates, and setDefaultAdjustments supplies the
 * values used when none are given.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class FourAdjustGeometry extends PresetShapeBase {
    private static final String adjustName1 = "adj1";
    private static final String adjustName2 = "adj2";
    private static final String adjustName3 = "adj3";
    private static final String adjustName4 = "adj4";

    public FourAdjustGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 63;
    }

    @Override
    public GeometryPath buildPath() {
        // adj2 is clamped first because it sets adj1's upper limit: the shaft may be at most twice
        // adj2, so it is never wider than the head. With defaults, adj2 = 25000 gives maxAdj1 =
        // 50000, so adj1 stays 25000.
        double adj2 = clamp(0, getAdjustValues().getValue(adjustName2), 50000);
        double maxAdj1 = multiplyDivide(adj2, 2, 1);
        double adj1 = clamp(0, getAdjustValues().getValue(adjustName1), maxAdj1);
        double adj3 = clamp(0, getAdjustValues().getValue(adjustName3), 50000);
        // On a 100 by 100 box with defaults, shaftWidth = 25 and halfArrowWidth = 25. That gives
        // shaftTop = 25 - 12.5 = 12.5, which centres the shaft on the head.
        double shaftWidth = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000);
        double halfArrowWidth = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000);
        double shaftTop = addSubtract(halfArrowWidth, 0, multiplyDivide(shaftWidth, 1, 2));
        double arrowHeadLength = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj3, 100000);
        // The bend radius is limited so the outer arc fits left of the head and below the shaft
        // top. For the 100 by 100 example, maxAdj4 = 100000 * min(75, 87.5) / 100 = 75000, so the
        // default 43750 passes and outerRadius = 43.75.
        double maxAdj4 = multiplyDivide(100000, MathHelper.min(addSubtract(getContext().getSize().getWidth(), 0, arrowHeadLength), addSubtract(getContext().getSize().getHeight(), 0, shaftTop)), MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj4 = clamp(0, getAdjustValues().getValue(adjustName4), maxAdj4);
        double outerRadius = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj4, 100000);
        // The inner radius is the outer radius less the shaft width, floored at zero so a thin
        // bend cannot give a negative radius. Here 43.75 - 25 = 18.75, which places innerArcX at
        // 43.75.
        double innerRadius = MathHelper.max(addSubtract(outerRadius, 0, shaftWidth), 0);
        double innerArcX = addSubtract(shaftWidth, innerRadius, 0);
        double arrowBaseX = addSubtract(getContext().getSize().getWidth(), 0, arrowHeadLength);
        double shaftBottom = addSubtract(shaftTop, shaftWidth, 0);
        double arrowBottom = addSubtract(shaftBottom, shaftTop, 0);
        double outerArcY = addSubtract(shaftTop, outerRadius, 0);
        addSubtract(shaftBottom, innerRadius, 0);

        GeometryPath path = new GeometryPath(getContext());
        path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        // The outline starts at the bottom-left, climbs the outer edge and bends into the shaft.
        // It then runs to the head, traces the head, and returns along the inner edge to the
        // bottom at x = shaftWidth, where close joins it to the start.
        path.moveTo(0, getContext().getSize().getHeight());
        path.lineTo(0, outerArcY);
        path.quadTo(outerRadius, outerRadius, 10800000, 5400000);
        path.lineTo(arrowBaseX, shaftTop);
        path.lineTo(arrowBaseX, 0);
        path.lineTo(getContext().getSize().getWidth(), halfArrowWidth);
        path.lineTo(arrowBaseX, arrowBottom);
        path.lineTo(arrowBaseX, shaftBottom);
        path.lineTo(innerArcX, shaftBottom);
        path.quadTo(innerRadius, innerRadius, 16200000, -5400000);
        path.lineTo(shaftWidth, getContext().getSize().getHeight());
        path.close();

        path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));

        return path;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues values) {
        values.addAdjustValue(adjustName1, 25000);
        values.addAdjustValue(adjustName2, 25000);
        values.addAdjustValue(adjustName3, 25000);
        values.addAdjustValue(adjustName4, 43750);
    }
}
