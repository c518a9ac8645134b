/*
 * Describes two open three-point figures that both peak upward: one spans from the top centre down
 * to the sides, the other from the bottom corners up to the centre. Their depth is set by one
 * adjust value. deepCopy, and cloneT through it, return a new instance that carries only that
 * value.
 */
package com.aspose.slides.presetgeometry;

public class FiveTypeShape
        extends ShapeGeometry
{
    private static final String adjKey = "adj";

    @Override
    public int getPrst(){
        return 5;
    }

    @Override
    public TextWarpShape deepCopy()
    {
        FiveTypeShape result = new FiveTypeShape();
        result.getAdjustValues().setAdjustValue(adjKey, getAdjustValues().getAdjustValue(adjKey));
        return result;
    }

    @Override
    public PathGeometry getPathProps()
    {
        // The adjust is clamped between 0 and 50000, so the depth adj2 is at most half the height
        // and the two figures can meet but not cross. For a height of 100 and the default 25000,
        // adj2 = 25 and adj3 = 100 - 25 = 75.
        double adj1 = clamp(0.0, getAdjustValues().getAdjustValue(adjKey), 50000.0);
        double adj2 = multiplyDivide(adj1, getContext().getSize().getHeight(), 100000.0);
        double adj3 = addSubtract(0.0, getContext().getSize().getHeight(), adj2);
        PathGeometry gp = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        gp.beginFigure();
        gp.moveTo(0.0, adj2);
        gp.lineTo(getContext().getSize().getWidth() / 2.0, 0.0);
        gp.lineTo(getContext().getSize().getWidth(), adj2);

        gp.beginFigure();
        gp.moveTo(0.0, getContext().getSize().getHeight());
        gp.lineTo(getContext().getSize().getWidth() / 2.0, adj3);
        gp.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());

        return gp;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter adjustValues)
    {
        adjustValues.addAdjustValue(adjKey, 25000.0);
    }

    @Override
    public Object cloneT()
    {
        return deepCopy();
    }
}
