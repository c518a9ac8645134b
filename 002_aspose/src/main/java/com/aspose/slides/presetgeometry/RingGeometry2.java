/*
 * Builds one closed outline from the shape rectangle with both top corners reshaped. The top-left
 * corner is replaced by a curve of radius r1 from adj1, and the top-right by a straight cut of
 * size x from adj2, both scaled by the shorter side. buildPath also derives a bounding box whose
 * left and top inset is a fixed fraction of r1.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class RingGeometry2 extends PresetShapeBase
{
    private final static String adj1Name = "adj1";
    private final static String adj2Name = "adj2";

    public RingGeometry2(ShapeContext context)
    {
        super(context);
    }

    public int getTypeId()
    {
        return 0x1E;
    }

    public GeometryPath buildPath()
    {
        final double adj1 = clamp(0.0, getAdjustValues().getValue(adj1Name), 50000.0);
        final double adj2 = clamp(0.0, getAdjustValues().getValue(adj2Name), 50000.0);
        // r1 is both the radius passed to quadTo and the length the path skips at the top-left
        // corner on the top and left edges.
        final double r1 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000.0);
        final double x = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000.0);

        // r2 marks where the top edge turns into the right-hand cut, and x is that cut's drop on
        // the right edge.
        final double r2 = addSubtract(getContext().getSize().getWidth(), 0.0, x);
        // The fixed ratio 29289/100000 of r1 sets how far inside the curve the bounds start, on
        // both the left and the top.
        final double l = multiplyDivide(r1, 29289.0, 100000.0);
        // The right bound combines r2 and the width through addDivide.
        final double r = addDivide(r2, getContext().getSize().getWidth(), 2.0);
        GeometryPath internalResult = new GeometryPath(getContext());
        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // Path runs (r1,0), (r2,0), (w,x), (w,h), (0,h), (0,r1), then a quadTo with radii r1
        // before close joins back to the start.
        internalResult.moveTo(r1, 0.0);

        internalResult.lineTo(r2, 0.0);

        internalResult.lineTo(getContext().getSize().getWidth(), x);
        internalResult.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());

        internalResult.lineTo(0.0, getContext().getSize().getHeight());
        internalResult.lineTo(0.0, r1);
        internalResult.quadTo(r1, r1, 10800000, 5400000);

        internalResult.close();
        internalResult.setBounds(new BoundingBox(l, l, r, getContext().getSize().getHeight()));
        return internalResult;
    }

    protected void setDefaultAdjustments(AdjustmentValues tokenList)
    {
        tokenList.addAdjustValue(adj1Name, 16667.0);
        tokenList.addAdjustValue(adj2Name, 16667.0);
    }

}
