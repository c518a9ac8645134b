/*
 * Describes two open three-point figures that both point downward: one joins the top corners
 * through (w/2,adj3), the other ends at the bottom centre. Their depth is set by one adjust value.
 * deepCopy, and cloneT through it, return a new instance that carries only that value.
 */
package com.aspose.slides.presetgeometry;

public class SixTypeShape
        extends ShapeGeometry
{
    private static final String adjKey = "adj";

    @Override
    public int getPrst()
    {
        return 6;
    }

    @Override
    public TextWarpShape deepCopy()
    {
        SixTypeShape result = new SixTypeShape();
        result.getAdjustValues().setAdjustValue(adjKey, getAdjustValues().getAdjustValue(adjKey));
        return result;
    }

    @Override
    public PathGeometry getPathProps()
    {
        // The adjust is clamped between 50000 and 100000, so adj2 runs from half of the height to
        // all of it. For a height of 100 and the default 75000, adj2 = 75 and adj3 = 100 - 75 =
        // 25, so the first figure dips to y = 25 and the second starts at y = 75.
        double adj1 = clamp(50000.0, getAdjustValues().getAdjustValue(adjKey), 100000.0);
        double adj2 = multiplyDivide(adj1, getContext().getSize().getHeight(), 100000.0);
        double adj3 = addSubtract(getContext().getSize().getHeight(), 0.0, adj2);
        PathGeometry gp = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        gp.beginFigure();
        gp.moveTo(0.0, 0.0);
        gp.lineTo(getContext().getSize().getWidth() / 2.0, adj3);
        gp.lineTo(getContext().getSize().getWidth(), 0.0);


        gp.beginFigure();
        gp.moveTo(0.0, adj2);
        gp.lineTo(getContext().getSize().getWidth() / 2.0, getContext().getSize().getHeight());
        gp.lineTo(getContext().getSize().getWidth(), adj2);
        return gp;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter adjustValues)
    {
        adjustValues.addAdjustValue(adjKey, 75000.0);
    }

    @Override
    public Object cloneT()
    {
        return deepCopy();
    }
}
