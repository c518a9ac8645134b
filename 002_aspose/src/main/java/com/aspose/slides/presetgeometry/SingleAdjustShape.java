/*
 * Builds a closed six-point outline with a pointed right tip and a matching notch on the left. Its
 * depth comes from one adjust value scaled against the shorter side. The bounds' left and right
 * edges are chosen through conditional.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class SingleAdjustShape extends PresetShapeBase
{
    private static final String adjKey = "adj";

    public SingleAdjustShape(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

    @Override
    public int getTypeId()
    {
        return 38;
    }

    @Override
    public GeometryPath buildPath()
    {
        // gdVal is the largest adjust for which x2 reaches the width. For w = 200 and h = 100 it
        // is 100000 * 200 / 100 = 200000. The default 50000 then gives x2 = 100 * 50000 / 100000 =
        // 50 and x3 = 200 - 50 = 150.
        double gdVal = multiplyDivide(100000.0,
                getContext().getSize().getWidth(),
                MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adjval = clamp(0.0, getAdjustValues().getValue(adjKey), gdVal);
        double x2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adjval, 100000.0);
        double x3 = addSubtract(getContext().getSize().getWidth(), 0.0, x2);
        multiplyDivide(x3, 1.0, 2.0);
        double x4 = addSubtract(x3, 0.0, x2);
        // conditional, driven by x4 = x3 - x2 (100 in the example), picks the left edge from x2 or
        // 0 and the right edge from x3 or the width.
        double minXCoord = conditional(x4, x2, 0.0);
        double maxXCoord = conditional(x4, x3, getContext().getSize().getWidth());

        GeometryPath gp = new GeometryPath(getContext());

        gp.addArc(getContext().getSize().getWidth(),
                getContext().getSize().getHeight(), 0, false, true);
        // The points run from (0,0) to (x3,0), to the tip (w,h/2), to (x3,h), to (0,h), and to the
        // notch (x2,h/2) before closing.
        gp.moveTo(0, 0);
        gp.lineTo(x3, 0);
        gp.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0);
        gp.lineTo(x3, getContext().getSize().getHeight());
        gp.lineTo(0, getContext().getSize().getHeight());
        gp.lineTo(x2, getContext().getSize().getHeight() / 2.0);
        gp.close();


        gp.setBounds(new BoundingBox(minXCoord, 0, maxXCoord,
                getContext().getSize().getHeight()));

        return gp;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues adjustValues)
    {
        adjustValues.addAdjustValue(adjKey, 50000.0);
    }
}
