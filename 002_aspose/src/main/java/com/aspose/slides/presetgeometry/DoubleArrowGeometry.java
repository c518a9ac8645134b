/*
 * Builds one closed eight-point outline from the shape rectangle, cutting corners in diagonal
 * pairs. The top-left and bottom-right cuts come from adj1, and the top-right and bottom-left cuts
 * come from adj2, each scaled by the shorter side. buildPath clamps both adjustments, derives the
 * cut sizes and a bounding box inset by the same amount on the left and top, and returns the path.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class DoubleArrowGeometry extends PresetShapeBase
{
    private final static String adj1Name = "adj1";
    private final static String adj2Name = "adj2";

    public DoubleArrowGeometry(ShapeContext context)
    {
        super(context);
    }

    public int getTypeId()
    {
        return 0x21;
    }

    public GeometryPath buildPath()
    {
        final double adj1 = clamp(0.0, getAdjustValues().getValue(adj1Name), 50000.0);
        final double adj2 = clamp(0.0, getAdjustValues().getValue(adj2Name), 50000.0);
        // x2 from adj1 gives the top-left inset on both edges and, through x3 and y2, the
        // bottom-right one.
        final double x2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000.0);
        final double x3 = addSubtract(getContext().getSize().getWidth(), 0.0, x2);
        final double y2 = addSubtract(getContext().getSize().getHeight(), 0.0, x2);

        // hR from adj2 is reused for the top-right corner (hL, hR) and the bottom-left corner (hR,
        // vT).
        final double hR = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000.0);
        final double hL = addSubtract(getContext().getSize().getWidth(), 0.0, hR);
        final double vT = addSubtract(getContext().getSize().getHeight(), 0.0, hR);

        // Chooses x2 or hR by the sign test in conditional; the result scaled by one half gives
        // the left and top bound and feeds hR1 and vR1 for the right and bottom.
        final double centerL = conditional(addSubtract(x2, 0.0, hR), x2, hR);

        final double centerMultiplyer = multiplyDivide(centerL, 1.0, 2.0);
        final double hR1 = addSubtract(getContext().getSize().getWidth(), 0.0, centerMultiplyer);
        final double vR1 = addSubtract(getContext().getSize().getHeight(), 0.0, centerMultiplyer);
        GeometryPath internalResult = new GeometryPath(getContext());

        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // Path order: (x2,0), (hL,0), (w,hR), (w,y2), (x3,h), (hR,h), (0,vT), (0,x2), then close.
        internalResult.moveTo(x2, 0.0);

        internalResult.lineTo(hL, 0.0);
        internalResult.lineTo(getContext().getSize().getWidth(), hR);
        internalResult.lineTo(getContext().getSize().getWidth(), y2);

        internalResult.lineTo(x3, getContext().getSize().getHeight());
        internalResult.lineTo(hR, getContext().getSize().getHeight());
        internalResult.lineTo(0.0, vT);
        internalResult.lineTo(0, x2);
        internalResult.close();
        internalResult.setBounds(new BoundingBox(centerMultiplyer, centerMultiplyer, hR1, vR1));

        return internalResult;
    }

    protected void setDefaultAdjustments(AdjustmentValues tokenList)
    {
        // adj1 starts at its lower clamp bound, 0, while adj2 starts at 16667.
        tokenList.addAdjustValue(adj1Name, 0);
        tokenList.addAdjustValue(adj2Name, 16667.0);
    }

}
