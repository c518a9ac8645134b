/*
 * Builds an eight-sided outline by cutting the four corners of the shape rectangle, the top two by
 * an amount from adj1 and the bottom two by an amount from adj2, each scaled from the shorter
 * side. buildPath clamps both adjustments, derives the cut sizes and a text bounding box, and
 * emits one closed subpath. setDefaultAdjustments must seed both keys that buildPath reads.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class ChevronGeometry extends PresetShapeBase
{
    private final static String adj1Name = "adj1";
    private final static String adj2Name = "adj2";

    public ChevronGeometry(ShapeContext context)
    {
        super(context);
    }

    public int getTypeId()
    {
        return 0x20;
    }

    public GeometryPath buildPath()
    {
        // Both adjustments are bounded to 0..50000 before use, so stored values outside that range
        // never reach the geometry.
        final double adj1 = clamp(0.0, getAdjustValues().getValue(adj1Name), 50000.0);
        final double adj2 = clamp(0.0, getAdjustValues().getValue(adj2Name), 50000.0);
        // Using the shorter of height and width ties the cut to the smaller side, and x2 serves
        // both as the x inset on the top edge and as the y inset on the sides.
        final double x2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000.0);
        final double x3 = addSubtract(getContext().getSize().getWidth(), 0.0, x2);

        // hR, from adj2, sets the bottom cuts; hL and vT combine the width and height with hR.
        final double hR = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000.0);
        final double hL = addSubtract(getContext().getSize().getWidth(), 0.0, hR);
        final double vT = addSubtract(getContext().getSize().getHeight(), 0.0, hR);

        // conditional picks x2 or hR according to addSubtract(x2, 0, hR), and the result scaled by
        // one half becomes the left inset of the bounds.
        final double centerL = conditional(addSubtract(x2, 0.0, hR), x2, hR);

        final double centerMultiplyer = multiplyDivide(centerL, 1.0, 2.0);

        final double x43 = addSubtract(getContext().getSize().getWidth(), 0.0, centerMultiplyer);
        final double fiftyPercents = multiplyDivide(x2, 1.0, 2.0);
        final double eightyPercents = addDivide(vT, getContext().getSize().getHeight(), 2.0);
        GeometryPath internalResult = new GeometryPath(getContext());
        internalResult.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // Points run (x2,0), (x3,0), (w,x2), (w,vT), (hL,h), (hR,h), (0,vT), (0,x2), then close.
        internalResult.moveTo(x2, 0.0);
        internalResult.lineTo(x3, 0.0);
        internalResult.lineTo(getContext().getSize().getWidth(), x2);
        internalResult.lineTo(getContext().getSize().getWidth(), vT);
        internalResult.lineTo(hL, getContext().getSize().getHeight());
        internalResult.lineTo(hR, getContext().getSize().getHeight());
        internalResult.lineTo(0.0, vT);
        internalResult.lineTo(0, x2);
        internalResult.close();
        internalResult.setBounds(new BoundingBox(centerMultiplyer, fiftyPercents, x43, eightyPercents));

        return internalResult;
    }

    protected void setDefaultAdjustments(AdjustmentValues tokenList)
    {
        // adj2 starts at 0, the lower bound of its clamp range.
        tokenList.addAdjustValue(adj1Name, 16667.0);
        tokenList.addAdjustValue(adj2Name, 0);
    }

}
