/*
 * Builds a closed five-point outline from the shape rectangle with only the top-right corner cut
 * off. The cut size x2 comes from the adjustment and the shorter side. buildPath also returns a
 * bounding box that keeps the left edge at 0 and the bottom at the full height.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TrapezoidGeometry2 extends PresetShapeBase
{
    private final static String adjName = "adj";

    public TrapezoidGeometry2(ShapeContext context)
    {
        super(context);
    }

    public int getTypeId()
    {
        return 0x1F;
    }

    public GeometryPath buildPath()
    {
        final double adj = clamp(0.0, getAdjustValues().getValue(adjName), 50000.0);
        // x2 is both the length removed from the top edge, through x3, and the drop on the right
        // edge.
        final double x2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100000.0);

        final double x3 = addSubtract(getContext().getSize().getWidth(), 0.0, x2);

        // minsize, from x2 with factors 1 and 2, sets the top of the bounds, and x1, from x3 and
        // the width, sets the right.
        final double minsize = multiplyDivide(x2, 1.0, 2.0);
        final double x1 = addDivide(x3, getContext().getSize().getWidth(), 2.0);
        GeometryPath internalResult = new GeometryPath(getContext());
        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // Points: (0,0), (x3,0), (w,x2), (w,h), (0,h), then close.
        internalResult.moveTo(0.0, 0.0);
        internalResult.lineTo(x3, 0.0);
        internalResult.lineTo(getContext().getSize().getWidth(), x2);
        internalResult.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        internalResult.lineTo(0.0, getContext().getSize().getHeight());
        internalResult.close();

        internalResult.setBounds(new BoundingBox(0.0, minsize, x1, getContext().getSize().getHeight()));
        return internalResult;
    }

    protected void setDefaultAdjustments(AdjustmentValues tokenList)
    {
        // The default 16667 lies inside the 0..50000 clamp range.
        tokenList.addAdjustValue(adjName, 16667.0);
    }

}
